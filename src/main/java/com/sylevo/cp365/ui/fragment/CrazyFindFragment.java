/*
 * Presents a menu of entry cards and routes each tap to another screen. The binding class connects
 * five entry ids to onViewClicked, which switches on the clicked id: the match and circle entries
 * open directly, while the expert, shake and step entries first check login and send a logged-out
 * user to CrazyGuessHomeActivity instead. onAttach stores the host activity as a PlainMarker, so
 * the host must implement that type. After the view is created, the match card is hidden unless
 * the "is_auditing" preference is true.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.callback.PlainMarker;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.CircleActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoNormalActivity;
import com.valrovo.corelib.util.LogUtil;

public class CrazyFindFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.find_match_cv)
    CardView mFindMatchCv;
    private PlainMarker activityCallback;

    public static CrazyFindFragment newInstance() {
        Bundle args = new Bundle();

        CrazyFindFragment fragment = new CrazyFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // PlainMarker.
        activityCallback = (PlainMarker) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crazy_find, container, false);

        // The Unbinder is kept so onDestroyView can release the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases views when the fragment's view is destroyed, while the fragment itself may live
        // on; it relies on the bind done in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.find_circle, R.id.find_match, R.id.find_shake, R.id.find_step, R.id.find_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_match:
                // Opens without a login check.
                Intent intent = new Intent(getContext(), CrazyInfoNormalActivity.class);
                startActivity(intent);
                break;
            case R.id.find_expert:
                // Logged-out users go to CrazyGuessHomeActivity through launchWithSource instead
                // of the web page.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());

                } else {
                    // The page receives the user name as uid plus a fixed client type; the same
                    // address, without the client type, is also written to the error log.
                    Intent expertIntent = new Intent(CustomWebActivity.createUrlIntent(getActivity(), "http://t.expertsite.example/module/expert/crazy.jsp?uid=" + getUserName() + "&clintType=android"));
                    LogUtil.logError("expter url is:http://t.expertsite.example/module/expert/crazy.jsp?uid=" + getUserName());
                    startActivity(expertIntent);
                }
                break;
            case R.id.find_shake:
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                } else {
                    // Opens a web page titled 摇一摇, with getUserId2() as the userId query value.
                    Intent web = new Intent(CustomWebActivity.createIntent(getActivity(), "http://t.gamehub.example/module/expert/fkgm/ygame.jsp?userId=" + getUserId2(), "摇一摇"));
                    startActivity(web);
                }
                break;
            case R.id.find_circle:
                CircleActivity.start(getActivity());
                break;
            case R.id.find_step:
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                } else {
                    startActivity(IntentHelper.getStepIntent(getActivity()));
                }


                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference defaults to false, so with no stored value the match card is hidden; only
        // a stored true keeps it visible.
        if (!PreferenceUtils.getBoolean(getActivity(), "is_auditing", false)) {
            mFindMatchCv.setVisibility(View.GONE);
        }
    }
}
