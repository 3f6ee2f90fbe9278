/*
 * Shows one gold-flow entry's reward details on a data-bound screen. In onCreate, the
 * GoldFlow.IntegralListBean comes from the Intent extras. If the entry has an order id, the full
 * RewardDetail is fetched from the API. Otherwise a RewardDetail is built from the entry's own
 * fields. Either way, the amount text is split so that a trailing unit suffix is drawn smaller
 * than the number.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.caibo.databinding.RewardDetailsBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.caibodata.RewardDetail;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RewardDetailsActivity extends BaseActivity {
    /**
     * The binding is set in onCreate before initComponent, and every later method writes through
     * it.
     */
    RewardDetailsBinding binding;
    RewardDetail rewardDetail;
    /**
     * This is null when the Intent carries no "goldflow" extra, and then initComponent shows
     * nothing.
     */
    GoldFlow.IntegralListBean goldFlow;

    /**
     * A non-empty order id means a network request; without one, the local entry fills in the
     * amount, time, info and remark, and the code, message and order id are left empty.
     */
    private void initComponent() {
        if(goldFlow!=null&&!TextUtils.isEmpty(goldFlow.getOrder_id())){
            requestRewardDetail();
        }else if(goldFlow!=null){
            rewardDetail =new RewardDetail("","", "",
                    goldFlow.getGoal_amount(),  goldFlow.getCreate_time(), goldFlow.getOpt_type3_info(),
                    goldFlow.getRemark());
            binding.setRewardDetail(rewardDetail);
            String goalAmount=goldFlow.getGoal_amount();
            // A trailing "\u91d1\u8c46" unit is split off so number and unit get different text sizes
            if(goalAmount!=null&&goalAmount.length()> "\u91d1\u8c46".length()&&"\u91d1\u8c46".equals(goalAmount.substring(goalAmount.length()- "\u91d1\u8c46".length(),goalAmount.length()))){
                String amount=goalAmount.substring(0,goalAmount.length()- "\u91d1\u8c46".length());
                binding.tvGoalAmount.setText(pageTracker.fromHtml(pageTracker.colorText("#121212", AppUtil.spToPx(30), amount) + pageTracker.colorText("#121212", AppUtil.spToPx(14), "  \u91d1\u8c46")));
            }else{
                binding.tvGoalAmount.setText(goalAmount);
            }
        }

    }

    private void loadGoldFlow() {
        // getExtras() must not be null, so the activity has to be started with an extras bundle.
        goldFlow = (GoldFlow.IntegralListBean) getIntent().getExtras().getSerializable("goldflow");
    }

    private void requestRewardDetail() {
        // The request runs on the IO scheduler and is delivered on the main thread.
        // bindToLifecycle ties the subscription to this activity, and failures go to
        // ErrorConsumer.
        apiService.getRewardDetail(goldFlow.getOrder_id(), getUserName2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<RewardDetail>() {
            @Override
            public void accept(RewardDetail rewardDetail) {
                // Only a response whose code is "0000" updates the screen; any other code, or a
                // null response, leaves it unchanged.
                if(rewardDetail!=null&&"0000".equals(rewardDetail.getCode())){
                    // The parameter hides the field of the same name, so the outer field is
                    // reached through RewardDetailsActivity.this.
                    RewardDetailsActivity.this.rewardDetail =new RewardDetail( rewardDetail.getCode(), rewardDetail.getMessage(), rewardDetail.getOrder_id(),
                            rewardDetail.getGoal_amount(), rewardDetail.getCreate_time(), rewardDetail.getOpt_type2_info(),
                            rewardDetail.getRemark());
                    binding.setRewardDetail(RewardDetailsActivity.this.rewardDetail);
                    String goalAmount=rewardDetail.getGoal_amount();
                    if(goalAmount!=null&&goalAmount.length()> "\u91d1\u8c46".length()&&"\u91d1\u8c46".equals(goalAmount.substring(goalAmount.length()- "\u91d1\u8c46".length(),goalAmount.length()))){
                        String amount=goalAmount.substring(0,goalAmount.length()- "\u91d1\u8c46".length());
                        binding.tvGoalAmount.setText(pageTracker.fromHtml(pageTracker.colorText("#121212", AppUtil.spToPx(30), amount) + pageTracker.colorText("#121212", AppUtil.spToPx(14), "  \u91d1\u8c46")));
                    }else{
                        binding.tvGoalAmount.setText(goalAmount);
                    }

                }
            }
        }, new ErrorConsumer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent runs, because both display paths write into
        // it.
        this.binding = DataBindingUtil.setContentView(this, com.sylevo.caibo.R.layout.activity_rewarddetails);
        setTitle("\u91d1\u8c46\u8be6\u60c5");
        ((TextView) findViewById(com.sylevo.caibo.R.id.treasuretitle)).getPaint().setFakeBoldText(true);
        binding.tvGoalAmount.getPaint().setFakeBoldText(true);
        // The entry has to be loaded before initComponent, which reads goldFlow to choose between
        // the remote and local paths.
        loadGoldFlow();
        initComponent();
    }
}
