/*
 * Shows the user's profile page: avatar, nickname, two balances, and entries for addresses,
 * records, win records, exchange and an FAQ page. On each onResume it requests the profile for the
 * stored user name and switches between the login prompt and the name. The address, record,
 * win-record and exchange entries first check isLoggedIn and send a signed-out user to the login
 * screen instead. Views are injected through @BindView, and clicks through @OnClick.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.TreasurePersonCenterData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.TreasureAddressListActivity;
import com.sylevo.cp365.ui.activity.TreasureExchangeActivity;
import com.sylevo.cp365.ui.activity.TreasureRecordActivity;
import com.sylevo.cp365.ui.activity.TreasureWinRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PersonCenterFragment extends BaseFragment {

    /**
     * The arguments bundle is empty, because the fragment takes no input.
     */
    public static PersonCenterFragment newInstance() {
        Bundle args = new Bundle();
        PersonCenterFragment fragment = new PersonCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personcenter, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous, so the visibility switch below happens before any profile
        // data arrives. A signed-out user sends no request at all.
        loadUserInfo();
        if (isLoggedIn()) {
            tv_login.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
        } else {
            tv_login.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.percentcenter_img_header)
    ImageView img_header;

    /**
     * tv_name and tv_login are shown one at a time, as chosen in onResume.
     */
    @BindView(R.id.percentcenter_tv_name)
    TextView tv_name;

    @BindView(R.id.personcenter_tv_login)
    TextView tv_login;

    @BindView(R.id.personcenter_tv_balance)
    TextView tv_balance;

    @BindView(R.id.personcenter_tv_accountbalance)
    TextView tv_accountbalance;

    @BindView(R.id.personcenter_tv_address)
    TextView tv_address;

    @BindView(R.id.personcenter_tv_record)
    TextView tv_record;

    @BindView(R.id.personcenter_tv_winrecord)
    TextView tv_winrecord;

    @OnClick(R.id.personcenter_tv_login)
    void loginClick(View view) {
        goLogin();
    }

    @OnClick(R.id.personcenter_tv_address)
    void addressClick(View view) {
        // Same gate as the other entries: a signed-out user goes to login, and the method returns
        // before starting the activity.
        if (!isLoggedIn()) {
            goLogin();
            return;
        }
        startActivity(new Intent(getActivity(), TreasureAddressListActivity.class));
    }

    @OnClick(R.id.personcenter_tv_record)
    void recordClick(View view) {
        if (!isLoggedIn()) {
            goLogin();
            return;
        }
        startActivity(new Intent(getActivity(), TreasureRecordActivity.class));
    }

    @OnClick(R.id.personcenter_tv_winrecord)
    void winRecordClick(View view) {
        if (!isLoggedIn()) {
            goLogin();
            return;
        }
        startActivity(new Intent(getActivity(), TreasureWinRecordActivity.class));
    }

    @OnClick(R.id.personcenter_tv_winexchange)
    void doExchange(View view) {
        if (!isLoggedIn()) {
            goLogin();
            return;
        }
        startActivity(new Intent(getActivity(), TreasureExchangeActivity.class));
    }

    @OnClick(R.id.personcenter_tv_faq)
    void doFaq(View view) {
        // Opens a fixed page in CustomWebActivity with a Chinese title, with no login check.
        startActivity(CustomWebActivity.createIntent(getActivity(), "http://www.app.example/xieyi/dbcjwt.html", "常见问题"));
    }

    private void goLogin() {
        LoginActivity.launchHome(getActivity());
    }

    public void loadUserInfo() {
        if (isLoggedIn()) {
            // Bound to the lifecycle, with the call on io and the view updates on the main thread.
            // The completion Action does nothing.
            apiService.getTreasurePersonCenter(getUserName()).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TreasurePersonCenterData>() {
                        @Override
                        public void accept(TreasurePersonCenterData treasurePersonCenterData) {
                            if (treasurePersonCenterData != null) {
                                // Code "0000" counts as success and fills the balance, the avatar
                                // (default_header as fallback), the nickname and the account
                                // balance. Any other code shows the server message as a toast. A
                                // null response is ignored.
                                if (treasurePersonCenterData.getCode().equals("0000")) {
                                    tv_balance.setText(treasurePersonCenterData.getData().getGoal_amount());
                                    ImageLoader.loadImage(getActivity(), treasurePersonCenterData.getData().getHead_portrait(), img_header, R.drawable.default_header, -1);
                                    tv_name.setText(treasurePersonCenterData.getData().getNick_name());
                                    tv_accountbalance.setText(treasurePersonCenterData.getData().getAccount_balance());


                                } else {
                                    showToast(treasurePersonCenterData.getMsg());
                                }
                            }
                        }

                    }, new ErrorConsumer(getActivity()), new Action() {
                @Override
                public void run() {
                }
            });
        }
    }


}
