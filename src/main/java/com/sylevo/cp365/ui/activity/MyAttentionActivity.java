/*
 * Lists the experts a user follows, paging through a remote service, and lets the user open or buy
 * a plan from each row. onStart and pull-to-refresh reload page one, the load-more footer fetches
 * the next page, and handleExperts merges each response into expertList, which ExpertListAdapter
 * shares. A row's buy action either opens the plan detail at once or goes through
 * checkProjectStatus, which may chain to checkBasketballSp and then to BettingHelper, whose
 * confirm callback calls buyProject. Each ExpertHttpClient call runs on the io scheduler and
 * delivers results on the main thread.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.activity.MoreAttentionActivity;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ExpertListAdapter;
import com.sylevo.cp365.callback.FourStringListener;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.data.BasketballSpCheck;
import com.valrovo.expert.data.BuyProjectBean;
import com.valrovo.expert.data.SportExpertBean;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.util.LoginGuard;
import com.valrovo.expert.ui.dialog.BettingHelper;
import com.valrovo.expert.ui.activity.SchemeDetailsBettingActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyAttentionActivity extends BaseActivity {

    /**
     * Shared with the adapter, so it is cleared and appended in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private ArrayList<SportExpertBean.ResultBean.DataBean> expertList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ExpertListAdapter adapter;
    private TextView titleNameTv;
    private int pageSize = 20;
    /**
     * The page to request next: reset to 1 on a refresh and incremented after each accepted
     * response, so load-more asks for the page after the last one received.
     */
    private int pageNum;
    private LoadMoreFooter loadMoreHelper;
    private PtrFrameLayout ptrFrameLayout;
    private TextView rightTitleTv;
    private ImageView noAttentionImg;
    private String userName;
    private BettingHelper bettingHelper;

    /**
     * The caller starts the returned intent; onCreate reads the "userName" extra back.
     */
    public static Intent createIntent(Context context,String userName){
        Intent intent = new Intent(context,MyAttentionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);

        // With no extras, userName stays null and is sent as a null expertsName.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("userName");
        }

        titleNameTv = (TextView) findViewById(R.id.title_name_tv);
        rightTitleTv = (TextView) findViewById(R.id.title_right_tv);
        noAttentionImg = (ImageView) findViewById(R.id.iv_my_no_attention);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.my_attention_ptrFrameLayout);

        titleNameTv.setText(R.string.str_fr_mine_my_attention);
        rightTitleTv.setText(R.string.str_more_focus);

        // Must run after rightTitleTv is looked up, because it makes that view visible and
        // attaches its click handler.
        initComponent();

        adapter = new ExpertListAdapter(expertList, "0", "", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(recyclerView.getContext(), 0);
        decoration.setColor(R.color.color_tv_black_10);
        recyclerView.addItemDecoration(decoration);

        // doRefresh is left empty because refreshing comes from the ptrFrameLayout handler; the
        // footer only drives paging.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {}

            @Override
            public void doLoadMore() {
                loadAttentionList(false);
            }
        }, recyclerView, adapter);
        setupRefreshHeader(ptrFrameLayout);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadAttentionList(true);
            }
        });
        bettingHelper = new BettingHelper(this);
        // Confirming in the betting dialog is the only path that reaches buyProject.
        bettingHelper.setOnBettingListener(new BettingHelper.OnBettingListener() {
            @Override
            public void onConfirm(String projectId, String lotteryType) {
                buyProject(projectId, lotteryType);
            }
        });

        // Not logged in leads to the login screen. A zero amount ("0.0" or "0.00"), or an issue
        // equal to the current user name, opens the plan detail directly. Anything else checks the
        // plan status first.
        adapter.setBuyListener(new FourStringListener() {
            @Override
            public void onActionSelected(String ticketId, String amount, String issue, String Name) {
                if (isLoggedIn()) {
                    if ("0.0".equals(amount) || "0.00".equals(amount) || issue.equals(getUserName2())) {
                        // Maps the Name code to the lotteryId passed to the detail screen: "204"
                        // gives 7, "201" gives 6, anything else 0. buyProject and
                        // checkProjectStatus repeat the same mapping, so the three must be changed
                        // together.
                        int lotteryId = 0;
                        if ("204".equals(Name)) {
                            lotteryId = 7;
                        } else if ("201".equals(Name)) {
                            lotteryId = 6;
                        }
                        startActivity(SchemeDetailsBettingActivity.createIntent(MyAttentionActivity.this, ticketId, lotteryId));
                    } else {
                        checkProjectStatus(ticketId, amount, Name);
                    }
                } else {
                    LoginActivity.launchHome(MyAttentionActivity.this);
                }
            }
        });
    }

    /**
     * Reloads page one each time the activity becomes visible again, including after returning
     * from a detail or purchase screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadAttentionList(true);
    }

    /**
     * Sends the purchase with the current user name, the login token and the lottery type chosen
     * in the betting dialog.
     */
    private void buyProject(final String projectId, final String lotteryType) {
        ExpertHttpClient.getInstance().buyPlan(getUserName2(), projectId, LoginGuard.getToken((Context) this), lotteryType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyProjectBean>() {
                    @Override
                    public void accept(BuyProjectBean buyProjectBean) {
                        // The outer resultCode gates the whole response, and a null or non-"0000"
                        // value does nothing. The inner code then picks the outcome: "0000" opens
                        // the detail and closes the dialog, "0301" offers a recharge, and any
                        // other code shows the server's info text.
                        if (buyProjectBean != null && "0000".equals(buyProjectBean.getResultCode())) {
                            if ("0000".equals(buyProjectBean.getResult().getCode())) {
                                int lotteryId = 0;
                                if ("204".equals(lotteryType)) {
                                    lotteryId = 7;
                                } else if ("201".equals(lotteryType)) {
                                    lotteryId = 6;
                                }
                                startActivity(SchemeDetailsBettingActivity.createIntent(MyAttentionActivity.this, projectId, lotteryId));
                                bettingHelper.dismiss();
                            } else if ("0301".equals(buyProjectBean.getResult().getCode())) {
                                showConfirmDialog("可用额度不足，请为您的账户充值", getString(R.string.common_tips), new ConfirmDialogListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Only which == 1 opens RechargeActivity; any other value
                                        // just closes the dialog.
                                        if (which == 1) {
                                            startActivity(new Intent(MyAttentionActivity.this, RechargeActivity.class));
                                        }
                                    }
                                });
                            } else {
                                showToast(buyProjectBean.getResult().getInfo());
                            }
                        }
                    }
                }, new ErrorHandler(this));
    }

    /**
     * Inner code "0000" opens the detail without a purchase. "0400" shows the betting dialog,
     * first going through checkBasketballSp for "204". Other codes, or a failing outer resultCode,
     * produce no feedback here.
     */
    private void checkProjectStatus(final String projectId, final String amount, final String name) {
        ExpertHttpClient.getInstance().checkPlanStatus(getUserName2(), projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyProjectBean>() {
                    @Override
                    public void accept(BuyProjectBean buyProjectBean) {
                        if (buyProjectBean != null && "0000".equals(buyProjectBean.getResultCode())) {
                            if ("0000".equals(buyProjectBean.getResult().getCode())) {
                                int lotteryId = 0;
                                if ("204".equals(name)) {
                                    lotteryId = 7;
                                } else if ("201".equals(name)) {
                                    lotteryId = 6;
                                }
                                startActivity(SchemeDetailsBettingActivity.createIntent(MyAttentionActivity.this, projectId, lotteryId));
                            } else if ("0400".equals(buyProjectBean.getResult().getCode())) {
                                if ("204".equals(name)) {
                                    checkBasketballSp(projectId, amount);
                                } else {
                                    bettingHelper.show(projectId, amount, name, false);
                                }
                            }
                        }
                    }
                }, new ErrorHandler(this));
    }

    /**
     * changeStatus "0" shows the betting dialog with false and "1" with true; any other status
     * shows nothing.
     */
    private void checkBasketballSp(final String projectId, final String amount) {
        ExpertHttpClient.getInstance().checkBasketballSp(projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BasketballSpCheck>() {
                    @Override
                    public void accept(BasketballSpCheck basketballSpCheck) {
                        if (basketballSpCheck != null && "0000".equals(basketballSpCheck.getResultCode())) {
                            if ("0000".equals(basketballSpCheck.getResultCode())) {
                                if ("0".equals(basketballSpCheck.getResult().getChangeStatus())) {
                                    bettingHelper.show(projectId, amount, "204", false);
                                } else if ("1".equals(basketballSpCheck.getResult().getChangeStatus())) {
                                    bettingHelper.show(projectId, amount, "204", true);
                                }
                            } else {
                                showToast(basketballSpCheck.getResultDesc());
                            }
                        }
                    }
                }, new ErrorHandler(this));
    }

    /**
     * @Des 加载关注专家列表
     */
    private void loadAttentionList(final boolean refresh) {
        // A refresh starts again at page 1; load-more keeps the current pageNum.
        if (refresh) {
            pageNum = 1;
        }

        // The loading indicator is dismissed in both onFailed and handleExperts, so every request
        // ends it.
        showLoading(getString(R.string.str_please_wait));
        Map<String, Object> map = new HashMap<>();
        map.put("expertsName", userName);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        map.put("levelType", "1");
        map.put("flag", "0");
        ApiClient.getInstance(getApplicationContext()).request("zjtjIndexService,getMyFocusExpertsPlanList", map, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Assumes ApiClient delivers a SportExpertBean for this service name; another type
                // would fail the cast.
                handleExperts((SportExpertBean) obj);
            }

            @Override
            public void onFailed() {
                dismissLoading();
                ptrFrameLayout.refreshComplete();
            }

            //专家列表 数据处理
            private void handleExperts(SportExpertBean data) {
                // Loading and the refresh header are ended before the validity check, so a
                // rejected response still stops both while leaving the list and pageNum unchanged.
                dismissLoading();
                ptrFrameLayout.refreshComplete();

                if (data == null || !"0000".equals(data.getResultCode())) return;
                // The empty-state image is updated only on a refresh and uses the raw page size
                // before the "001" filter. A non-empty page with no matching entries therefore
                // hides the image and leaves the list empty.
                if (refresh) {
                    expertList.clear();
                    if (data.getResult().getData().size() == 0) {
                        noAttentionImg.setVisibility(View.VISIBLE);
                    } else {
                        noAttentionImg.setVisibility(View.GONE);
                    }
                }
                // Counts pages received, not entries kept, so paging advances even when the filter
                // drops every entry.
                pageNum++;
                // Only entries whose class code is "001" are added to the list.
                for (int i = 0; i < data.getResult().getData().size(); i++) {
                    if ("001".equals(data.getResult().getData().get(i).getEXPERTS_CLASS_CODE()))
                        expertList.add(data.getResult().getData().get(i));
                }
                adapter.notifyDataSetChanged();
                // The footer is hidden when fewer than pageSize raw entries came back. For
                // example, 13 of 20 means the last page, while a full 20 keeps load-more active
                // however many survive the filter.
                loadMoreHelper.hideFooter(data.getResult().getData().size() < pageSize);
            }
        });
    }

    /**
     * Wires the title bar: back finishes the activity, and the right title opens
     * MoreAttentionActivity with the same userName.
     */
    private void initComponent() {
        findViewById(R.id.title_return_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAttentionActivity.this.finish();
            }
        });
        rightTitleTv.setVisibility(View.VISIBLE);
        rightTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAttentionActivity.this.startActivity(MoreAttentionActivity.createIntent(MyAttentionActivity.this, userName));
            }
        });
    }
}
