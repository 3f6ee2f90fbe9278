/*
 * Builds its page in code inside a ScrollView and reloads it on every onResume. load calls
 * getExpertDetail, and show empties the column and rebuilds the profile, follow button, ten-match
 * record and plan rows from the reply. following is set from focusStatus and flipped by
 * toggleFollow only after the server answers "0000". A plan row hands its order id, price and
 * class code to BettingHelper.openPlan.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrovo.expert.data.BettingExpertDetailBean;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.ui.dialog.BettingHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * An expert's page: profile, recent hit record, follow button and the expert's plans on sale. A
 * plan row opens the plan (buying it first when needed).
 */
public class ExpertDetailBettingActivity extends BaseActivity {

    /**
     * Taken from the intent and used by both requests and by every plan row.
     */
    private String expertsName;
    private String lotteryClassCode;
    private LinearLayout content;
    /**
     * Follow state shown on the button; set on each show and changed only on a successful
     * focusExpert reply.
     */
    private boolean following;

    /**
     * @param planId           the plan the user came from ("" for none)
     * @param lotteryClassCode "-201" football, "204" basketball, "201" 2x1
     */
    public static Intent createIntent(Context context, String expertsName, String planId, String lotteryClassCode) {
        Intent intent = new Intent(context, ExpertDetailBettingActivity.class);
        intent.putExtra("expertsName", expertsName);
        intent.putExtra("planId", planId);
        intent.putExtra("lotteryClassCode", lotteryClassCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("专家详情");
        expertsName = getIntent().getStringExtra("expertsName");
        lotteryClassCode = getIntent().getStringExtra("lotteryClassCode");
        // The column that show empties and refills, placed in a ScrollView so long plan lists
        // scroll.
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, e.g. 48 px at density 3.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes paid and follow status each time the
        // screen returns to the front.
        load();
    }

    private void load() {
        // Arguments after the result class are given as name/value pairs: expertsName, userName
        // and lotteryClassCode.
        ExpertHttpClient.getInstance().<BettingExpertDetailBean>call("expertService,getExpertDetail", BettingExpertDetailBean.class,
                "expertsName", expertsName, "userName", getUserName2(), "lotteryClassCode", lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BettingExpertDetailBean>() {
                    @Override
                    public void accept(BettingExpertDetailBean bean) {
                        // Only result code "0000" with a non-null result is drawn; otherwise the
                        // description is toasted and the current content stays.
                        if ("0000".equals(bean.getResultCode()) && bean.getResult() != null) {
                            show(bean.getResult());
                        } else {
                            showToast(bean.getResultDesc());
                        }
                    }
                }, new ErrorHandler(this));
    }

    private TextView addText(String text, int sizeSp) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        // This padding is in raw pixels, unlike the dp-based column padding; setTextSize takes sp.
        textView.setPadding(0, 8, 0, 8);
        content.addView(textView);
        return textView;
    }

    private void show(BettingExpertDetailBean.ResultEntity result) {
        // Cleared first because show runs on every resume; without it each return would append a
        // second copy of the page.
        content.removeAllViews();
        BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity info = result.getExpertBaseInfo();
        if (info != null) {
            addText(info.getExpertsNickName(), 20);
            addText(info.getExpertsIntroduction(), 14);
            // Only "1" counts as following; any other value, or null, shows +关注.
            following = "1".equals(info.getFocusStatus());
            final Button follow = new Button(this);
            follow.setText(following ? "已关注" : "+关注");
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow(follow);
                }
            });
            content.addView(follow);
        }
        if (result.getLeastTenInfo() != null) {
            // E.g. 7 hits and 3 misses render 近10场：7中3不中  命中率 followed by the rate exactly as
            // sent.
            addText("近10场：" + result.getLeastTenInfo().getTenHitNum() + "中" + result.getLeastTenInfo().getTenDishitNum()
                    + "不中  命中率 " + result.getLeastTenInfo().getTenHitRate(), 14);
        }
        addText("最新方案", 16);
        // A null or empty list ends the page with 暂无在售方案 right after the heading.
        if (result.getNewPlanList() == null || result.getNewPlanList().isEmpty()) {
            addText("暂无在售方案", 14);
            return;
        }
        for (final BettingExpertDetailBean.ResultEntity.NewPlanListEntity plan : result.getNewPlanList()) {
            TextView row = addText(plan.getRecommendTitle() + "    " + plan.getPrice() + "元"
                    + ("1".equals(plan.getPaidStatus()) ? "（已购）" : ""), 15);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plan already bought is opened with price "0.00"; otherwise the listed
                    // price is passed.
                    BettingHelper.openPlan(ExpertDetailBettingActivity.this, plan.getErAgintOrderId(),
                            "1".equals(plan.getPaidStatus()) ? "0.00" : plan.getPrice(), expertsName, plan.getLotteryClassCode());
                }
            });
        }
    }

    private void toggleFollow(final Button follow) {
        // When logged out, the user goes to login and no request is sent.
        if (!isLoggedIn()) {
            LoginActivity.launchHome(this);
            return;
        }
        // The requested state is captured now; following changes only when the reply confirms it,
        // so a failed call leaves the flag and button text as they were.
        final boolean target = !following;
        ExpertHttpClient.getInstance().<JsonObject>call("zjtjIndexService,focusExpert", JsonObject.class,
                "userName", getUserName2(), "expertsName", expertsName, "focusStatus", target ? "1" : "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject reply) {
                        if ("0000".equals(reply.get("resultCode").getAsString())) {
                            following = target;
                            // The button text is redrawn from the confirmed state.
                            follow.setText(following ? "已关注" : "+关注");
                        }
                    }
                }, new ErrorHandler(this));
    }
}
