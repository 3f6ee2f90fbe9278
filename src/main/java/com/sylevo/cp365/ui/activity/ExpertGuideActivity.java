/*
 * Acts as the expert hub: it reads an isExpert flag from the launch intent, shows two extra
 * options for experts, and routes each tapped entry through GuideActions to another screen.
 * Publishing is the only branch with logic. Experts first fetch their remaining publish allowances
 * on an IO thread and handle the reply on the main thread. Non-experts must pass account,
 * mobile-binding and audit-status checks before ApplyForSpecialist opens. The account loaded in
 * onCreate is what those checks read, and the request subscription is kept so onDestroy can
 * dispose it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.ApplyForSpecialist;
import com.pridavio.expert.recommend.app.activity.SaleNumActivity;
import com.pridavio.expert.recommend.app.activity.SportsHadBoughtActivity;
import com.pridavio.expert.recommend.app.activity.SportsHadReleasedActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityExpertGuideBinding;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.PublishRemain;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.provider.ExpertAccountProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExpertGuideActivity extends BaseActivity {
    /**
     * Set once by initComponent from the intent extra, defaulting to false; it decides both which
     * options are visible and which publish branch runs.
     */
    boolean isExpert;
    ActivityExpertGuideBinding binding;

    /**
     * Loaded at the end of onCreate and read by onPublishClick for the audit statuses;
     * onReleasedClick fetches a fresh account instead.
     */
    ExpertAccount account;
    int pendingCount = 0;
    int pendingCountAlt = 0;
    /**
     * Per-category publish allowances filled from the latest publish-remain reply; a blank field
     * in a reply keeps the value from an earlier reply, or zero if none arrived.
     */
    private int jcSingleLimit, jcCombineLimit, basketBallLimit;

    /**
     * Holds the most recent publish-remain request so onDestroy can cancel it and the callback
     * stops touching a finished activity.
     */
    private Disposable publishRemainDisposable;

    private void accept(String userId) {
        // The loading dialog is closed at the start of the success callback; failures go to
        // ErrorHandler instead.
        showLoading(getString(R.string.str_please_wait));
        publishRemainDisposable = ExpertHttpClient.getInstance()
                .getPublishRemain(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishRemain>() {
                    @Override
                    public void accept(PublishRemain publishRemain) {
                        dismissLoading();
                        // Only result code "0000" counts as success; any other code shows the
                        // server's description as a toast.
                        if ("0000".equals(publishRemain.getResultCode())) {
                            if (!TextUtils.isEmpty(publishRemain.getResult().getJcSingle())) {
                                jcSingleLimit = Integer.valueOf(publishRemain.getResult().getJcSingle());
                            }
                            if (!TextUtils.isEmpty(publishRemain.getResult().getJcCombine())) {
                                jcCombineLimit = Integer.valueOf(publishRemain.getResult().getJcCombine());
                            }
                            if (!TextUtils.isEmpty(publishRemain.getResult().getBasketBall())) {
                                basketBallLimit = Integer.valueOf(publishRemain.getResult().getBasketBall());
                            }
                            // Publishing opens only when at least one allowance is left. On a
                            // first call, jcSingle "2", jcCombine "" and basketBall "0" give 2 + 0
                            // + 0 = 2, so SportReleaseActivity opens with those three limits; all
                            // zeros shows a toast instead.
                            if (jcSingleLimit + jcCombineLimit + basketBallLimit > 0) {
                                startActivity(SportReleaseActivity.createIntent(ExpertGuideActivity.this, jcSingleLimit, jcCombineLimit, basketBallLimit));
                            } else {
                                showToast("到达最高限制发布次数");
                            }
                        } else {
                            showToast(publishRemain.getResultDesc());
                        }
                    }
                }, new ErrorHandler(this));
    }

    private void initComponent() {
        Bundle extras = getIntent().getExtras();
        isExpert = extras.getBoolean("isExpert", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_expertguide);

        initComponent();

        if (isExpert) {
            binding.option2.setVisibility(View.VISIBLE);
            binding.option5.setVisibility(View.VISIBLE);
        }

        // The layout's click bindings call these GuideActions methods.
        binding.setListener(new GuideActions());

        account = ExpertAccountProvider.getInstance(getApplicationContext()).getAccount();
    }

    @Override
    protected void onDestroy() {
        if (publishRemainDisposable != null) {
            publishRemainDisposable.dispose();
        }
        super.onDestroy();
    }

    public class GuideActions {
        public void onPublishClick() {
            if (isExpert) { //大神
                accept(getUserName2());
            } else {
                // A non-expert must be authenticated and have a mobile number bound before the
                // audit statuses are checked; otherwise the password setup prompt is shown.
                if (CaiboApp.getInstance().getCurrentAccount().isAuthentication() && CaiboApp.getInstance().getCurrentAccount().isBindMobile()) {
                    if ("1".equals(account.smgAuditStatus)
                            || "4".equals(account.smgAuditStatus)
                            || "2".equals(account.digAuditStatus)) { //已发起过审核，不可以重复申请
                        ExpertGuideActivity.this.showToast("已经发起过审核，不能重复操作");
                    } else {
                        // Reached only when neither audit status matches the listed values, so
                        // ApplyForSpecialist opens for the current user.
                        startActivity(ApplyForSpecialist.createIntent(ExpertGuideActivity.this, getUserName2()));
                    }
                } else {
                    showPasswordSetupPrompt();
                }
            }
        }

        public void onReleasedClick() {
            // Re-reads the account from the provider, so the expert status passed on is the
            // current one rather than the onCreate snapshot.
            startActivity(SportsHadReleasedActivity.createIntent(ExpertGuideActivity.this, getUserName2(), ExpertAccountProvider.getInstance(ExpertGuideActivity.this.getApplicationContext()).getAccount().expertsStatus));
        }

        public void onBoughtClick() {
            startActivity(new Intent(ExpertGuideActivity.this, SportsHadBoughtActivity.class));
        }

        public void onAttentionClick() {
            startActivity(MyAttentionActivity.createIntent(ExpertGuideActivity.this, getUserName2()));
        }

        public void onSaleNumClick() {
            startActivity(SaleNumActivity.createIntent(ExpertGuideActivity.this, getUserName2()));
        }
    }
}
