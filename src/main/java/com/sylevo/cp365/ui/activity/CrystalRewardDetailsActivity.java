/*
 * Shows one crystal record's reward details, taken from the "crystalbean" parcelable in the launch
 * intent. With an order id, the detail is fetched from the server. Without one, a RewardDetail is
 * built locally from the record with empty code, message and order id. In both paths, an amount
 * ending in the gold unit is drawn as a large number followed by a smaller unit. readIntentData
 * must run before showDetail, and the binding must exist before either.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.RewardDetailsBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalInfoData;
import com.sylevo.cp365.caibodata.RewardDetail;
import com.sylevo.cp365.util.AboutResources;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CrystalRewardDetailsActivity extends BaseActivity {

    /**
     * Read once, when the class is initialised, and reused for the title and the amount suffix
     * check.
     */
    private final static String goldUnit= AboutResources.getGoldUnit();

    RewardDetailsBinding binding;
    CrystalInfoData.CrystalInfoBean crystalInfo;
    RewardDetail rewardDetail;

    private void showDetail() {
        // An order id is the only thing that decides between the server lookup and local display.
        if (crystalInfo != null && !TextUtils.isEmpty(crystalInfo.getOrder_id())) {
            loadRewardDetail();
        }else{
            // The first three arguments leave code, message and order id empty. The record's
            // opt_type3_info fills the info slot.
            rewardDetail = new RewardDetail(
                    "","","",
                    crystalInfo.getGoal_amount(), crystalInfo.getCreate_time(),
                    crystalInfo.getOpt_type3_info(), crystalInfo.getRemark());
            binding.setRewardDetail(rewardDetail);
            String goal_amount=crystalInfo.getGoal_amount();
            // Show the number large and the unit suffix small when the amount ends with the unit
            if(goal_amount!=null && goal_amount.length()>goldUnit.length() && goldUnit.equals(goal_amount.substring(goal_amount.length()-goldUnit.length(),goal_amount.length()))) {
                String goal_amount_num=goal_amount.substring(0,goal_amount.length()-goldUnit.length());
                // Both parts use color #121212. Their concatenation is passed through fromHtml, so
                // the two sizes render in one TextView.
                binding.tvGoalAmount.setText(pageTracker.fromHtml(pageTracker.colorText("#121212", AppUtil.spToPx(30), goal_amount_num) + pageTracker.colorText("#121212", AppUtil.spToPx(14), "  " + goldUnit)));
            }else{
                binding.tvGoalAmount.setText(goal_amount);
            }
        }
    }

    private void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Expects the extras bundle to be present and to carry the record under "crystalbean".
        crystalInfo = bundle.getParcelable("crystalbean");
    }

    private void loadRewardDetail() {
        // Asks for the detail of this record's order for the current user, with the result
        // delivered on the main thread.
        apiService.getRewardDetail(crystalInfo.getOrder_id(), getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RewardDetail>() {
                    @Override
                    public void accept(RewardDetail rewardDetail) {
                        // The screen is filled only for a non-null detail with code "0000"; any
                        // other response leaves it untouched.
                        if (rewardDetail != null && "0000".equals(rewardDetail.getCode())) {
                            // A fresh copy is stored in the field. Unlike the local path, the
                            // server's opt_type2_info fills the info slot.
                            CrystalRewardDetailsActivity.this.rewardDetail = new RewardDetail(
                                    rewardDetail.getCode(), rewardDetail.getMessage(), rewardDetail.getOrder_id(),
                                    rewardDetail.getGoal_amount(), rewardDetail.getCreate_time(),
                                    rewardDetail.getOpt_type2_info(), rewardDetail.getRemark());
                            // An empty remark or a "-" remark is replaced by the record's
                            // opt_type3_info, so a placeholder is not displayed.
                            if (TextUtils.isEmpty(CrystalRewardDetailsActivity.this.rewardDetail.getRemark()) || TextUtils.equals(CrystalRewardDetailsActivity.this.rewardDetail.getRemark(),"-")) {
                                CrystalRewardDetailsActivity.this.rewardDetail.setRemark(crystalInfo.getOpt_type3_info());
                            }
                            binding.setRewardDetail(CrystalRewardDetailsActivity.this.rewardDetail);

                            String goal_amount=rewardDetail.getGoal_amount();
                            if(goal_amount!=null && goal_amount.length()>goldUnit.length() && goldUnit.equals(goal_amount.substring(goal_amount.length()-goldUnit.length(),goal_amount.length()))) {
                                String goal_amount_num=goal_amount.substring(0,goal_amount.length()-goldUnit.length());
                                binding.tvGoalAmount.setText(pageTracker.fromHtml(pageTracker.colorText("#121212", AppUtil.spToPx(30), goal_amount_num) + pageTracker.colorText("#121212", AppUtil.spToPx(14), "  " + goldUnit)));
                            }else{
                                binding.tvGoalAmount.setText(goal_amount);
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewarddetails);

        // The title is the gold unit followed by the Chinese word for "details".
        setTitle(goldUnit+"详情");
        ((TextView) findViewById(R.id.treasuretitle)).getPaint().setFakeBoldText(true);
        binding.tvGoalAmount.getPaint().setFakeBoldText(true);

        // The order matters: showDetail reads crystalInfo, which only readIntentData sets.
        readIntentData();
        showDetail();
    }
}
