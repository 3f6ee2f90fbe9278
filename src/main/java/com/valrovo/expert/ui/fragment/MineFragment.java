/*
 * Personal-center screen whose rows change with login state. refreshUserInfo runs once the
 * activity exists and again on each RefreshEvent. It shows either the logged-in view (avatar,
 * nickname, balance row with the amount loaded over the network) or the logged-out view (recharge
 * row and a tap-to-log-in placeholder). One click handler serves every row. When logged in it
 * opens the matching screen; when logged out, every row except the title back button sends the
 * user to login. The host must implement OnFragmentInteractionListener, which receives two group
 * values from a returned activity result.
 */
package com.valrovo.expert.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrovo.expert.R;
import com.valrovo.expert.customview.ImageTransformation;
import com.valrovo.expert.data.UserMoney;
import com.valrovo.expert.event.RefreshEvent;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.util.LoginGuard;
import com.pridavio.expert.recommend.app.activity.BannerH5Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

/**
 * 各种个人设置
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView titleText;

    /**
     * Set from the host context in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener listener;

    private LinearLayout rechargeLayout;
    private LinearLayout balanceLayout;
    private LinearLayout personalLayout;
    private LinearLayout alreadyBuyLayout;
    private LinearLayout miracleOrderLayout;
    private LinearLayout problemLayout;
    private TextView logoutText;

    private LinearLayout loginLayout;
    private TextView userNameText;
    private ImageView headImage;
    private TextView balanceText;


    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finds every row and registers this fragment as its click listener. onClick tells the rows
     * apart by these same view IDs.
     */
    private void initViews(View view) {
        titleText = (TextView) view.findViewById(R.id.expert_center_title_tv);
        titleText.setText("个人中心");

        view.findViewById(R.id.expert_center_title_return).setOnClickListener(this);

        // When the package name equals the configured string, the title back button is hidden, so
        // onClick's finish branch can't be reached from it.
        if (getString(R.string.str_packageName_know).equals(getActivity().getPackageName())) {
            view.findViewById(R.id.expert_center_title_return).setVisibility(View.GONE);
        }

        rechargeLayout = (LinearLayout) view.findViewById(R.id.iv_fr_mine_recharge_next);
        balanceLayout = (LinearLayout) view.findViewById(R.id.iv_fr_mine_balance);
        personalLayout = (LinearLayout) view.findViewById(R.id.fr_mine_personal);
        alreadyBuyLayout = (LinearLayout) view.findViewById(R.id.iv_fr_mine_already_buy_next);
        miracleOrderLayout = (LinearLayout) view.findViewById(R.id.mine_miracle_order_layout);
        problemLayout = (LinearLayout) view.findViewById(R.id.iv_fr_mine_problem_next);
        logoutText = (TextView) view.findViewById(R.id.fr_mine_logout_tv);

        loginLayout = (LinearLayout) view.findViewById(R.id.mine_login_layout);
        userNameText = (TextView) view.findViewById(R.id.user_name);
        headImage = (ImageView) view.findViewById(R.id.iv_user_head);
        balanceText = (TextView) view.findViewById(R.id.fr_mine_balance_tv);

        rechargeLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        personalLayout.setOnClickListener(this);
        alreadyBuyLayout.setOnClickListener(this);
        miracleOrderLayout.setOnClickListener(this);
        problemLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);

        loginLayout.setOnClickListener(this);

    }

    /**
     * Fetches the balance on an IO thread and applies the result on the main thread. Result code
     * "0000" writes the valid-fee amount into the balance text, and "9999" shows the server's
     * description as a toast. Any other code leaves the text unchanged, and stream errors go to
     * ErrorHandler.
     */
    private void loadBalance(String username) {
        userManager.getUserMoney("expertService,getLoginUserInfo", username)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserMoney>() {
                    @Override
                    public void accept(UserMoney userMoneyResponse) {
                        if ("0000".equals(userMoneyResponse.getResultCode())) {
                            balanceText.setText("当前余额：" + userMoneyResponse.getResult().getUserValidFee() + " " + "元");
                        } else if ("9999".equals(userMoneyResponse.getResultCode())) {
                            showToast(userMoneyResponse.getResultDesc());
                        }
                    }
                }, new ErrorHandler(getActivity()));
    }

    /**
     * Uses the row fields, so it must run after initViews. onActivityCreated meets this because it
     * comes after onViewCreated.
     */
    public void refreshUserInfo() {
        //refresh user info
        if (dataCache.isLogin()) {
            rechargeLayout.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.VISIBLE);
            // The logout link is shown only when the package name matches the configured string.
            if (getString(R.string.str_packageName_know).equals(getActivity().getPackageName())) {
                logoutText.setVisibility(View.VISIBLE);
            } else {
                logoutText.setVisibility(View.GONE);
            }

            // Loads the avatar with a placeholder and no crossfade, applying ImageTransformation.
            // DiskCacheStrategy.ALL caches both the source image and the transformed result.
            Glide.with(getActivity())
                    .load(dataCache.getUserInfo().headPortrait)
                    .placeholder(R.drawable.user_img_bg)
                    .dontAnimate()
                    .transform(new ImageTransformation(getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headImage);
            userNameText.setText(dataCache.getUserInfo().expertsNickName);
            // The balance lookup uses expertsName, while the displayed name is expertsNickName.
            loadBalance(dataCache.getUserInfo().expertsName);
        } else {
            rechargeLayout.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.GONE);
            logoutText.setVisibility(View.GONE);
            userNameText.setText("点击登录");
            // Setting the image explicitly replaces an avatar loaded before logout.
            headImage.setImageResource(R.drawable.user_img_bg);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 52 is handled. With RESULT_OK, the two group ints (0 when missing) go
        // to the host listener; this is skipped if the fragment is detached.
        switch (requestCode) {
            case 52:
                if (resultCode == Activity.RESULT_OK) {
                    int group1 = data.getIntExtra("group1", 0);
                    int group2 = data.getIntExtra("group2", 0);

                    if (listener != null) {
                        listener.onGroupsChosen(group1, group2);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a host that lacks the interface fail at attach time, not later when
        // a result arrives.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Logged-in users get per-row navigation. Rows with no branch here, such as recharge and
        // login, do nothing.
        if (dataCache.isLogin()) {
            if (R.id.iv_fr_mine_balance == id) {
                try {
                    // Target activities are looked up by class name at runtime. If the class is
                    // not in the app, the exception is printed and nothing opens.
                    startActivity(new Intent(getActivity(), Class.forName("com.sylevo.cp365.ui.activity.RechargeActivity")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (R.id.fr_mine_personal == id) {
                try {
                    Intent intent = new Intent(getActivity(), Class.forName("com.sylevo.caibo.activity.ExpertNeedidentifyActivity"));
                    Bundle bundle = new Bundle();
                    bundle.putByte("FROMTYPE", (byte) 66);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (R.id.iv_fr_mine_already_buy_next == id || R.id.mine_miracle_order_layout == id) {
                // 无操作
            } else if (R.id.iv_fr_mine_problem_next == id) {
                startActivity(BannerH5Activity.newIntent(getActivity(), "http://www.sports-app.example/xieyi/sdcjwt.shtml", "常见问题"));
            } else if (R.id.fr_mine_logout_tv == id) {
                try {
                    startActivity(new Intent(getActivity(), Class.forName("com.sylevo.caibo.activity.ExitYingCaiActivity")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (id != R.id.expert_center_title_return) {
            LoginGuard.goLogin(getActivity());
        }
        // Checked outside the login branches, so the back button closes the activity in both
        // states.
        if (id == R.id.expert_center_title_return) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shendan_fragment_mine, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to a host it has left.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Overloads the base class's empty LoginEvent handler, and EventBus registers both through
     * BaseFragment.onCreate. Each RefreshEvent reruns refreshUserInfo. Delivery defaults to the
     * posting thread, so the event must be posted from the main thread for this to touch views.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        refreshUserInfo();
    }

    /**
     * Implemented by the host activity; receives group1 and group2 from the result with request
     * code 52.
     */
    public interface OnFragmentInteractionListener {
        void onGroupsChosen(int group1, int group2);
    }
}
