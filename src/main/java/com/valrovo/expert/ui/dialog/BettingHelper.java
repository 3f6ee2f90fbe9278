/*
 * Runs the plan purchase: a confirmation dialog, the buy request, and the check that decides
 * whether a plan opens at once or must be bought first. show builds the dialog and passes the
 * confirmation to the listener. confirmAndBuy supplies a listener that sends buyPlan and runs a
 * callback on success. openPlan checks login, then free or own plans, then the server's purchase
 * status, before using confirmAndBuy.
 */
package com.valrovo.expert.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.valrovo.expert.data.BuyProjectBean;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.ui.activity.SchemeDetailsBettingActivity;
import com.valrovo.expert.util.LoginGuard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The "buy this plan" confirmation: shows the price (and a warning when a basketball plan's odds
 * changed since it was published) and reports the user's confirmation to the listener.
 */
public class BettingHelper {

    /**
     * Called from the positive button with the plan id and lottery code given to show.
     */
    public interface OnBettingListener {
        void onConfirm(String projectId, String lotteryType);
    }

    private final Activity activity;
    /**
     * May be null, and then confirming does nothing beyond closing the dialog.
     */
    private OnBettingListener listener;
    /**
     * The dialog from the latest show call, kept so isShowing and dismiss act on it.
     */
    private AlertDialog dialog;

    public BettingHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnBettingListener(OnBettingListener listener) {
        this.listener = listener;
    }

    /**
     * @param lotteryType the plan's lottery class code ("-201" football, "204" basketball, "201" 2x1)
     * @param spChanged   the odds changed after publishing
     */
    public void show(final String projectId, String amount, final String lotteryType, boolean spChanged) {
        // Skips the dialog when the activity is already closing.
        if (activity.isFinishing()) {
            return;
        }
        // Closes any dialog from an earlier call before the field is overwritten, so one helper
        // does not leave two dialogs open.
        dismiss();
        String message = "查看该方案需支付 " + amount + " 元";
        // The warning line appears only when the caller passes spChanged true; the call in
        // openPlan passes false.
        if (spChanged) {
            message += "\n赔率已发生变化，请谨慎购买";
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("购买方案")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm(projectId, lotteryType);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The plan screen's lottery id for a lottery class code: 7 basketball, 6 2x1, 0 football. */
    public static int lotteryId(String lotteryClassCode) {
        // Example: "204" gives 7, "201" gives 6, and any other code, "-201" or null included,
        // gives 0.
        return "204".equals(lotteryClassCode) ? 7 : "201".equals(lotteryClassCode) ? 6 : 0;
    }

    /**
     * A helper whose confirmation buys the plan with the user's balance and then runs ONBOUGHT; a
     * balance too low opens the recharge screen.
     */
    public static BettingHelper confirmAndBuy(final Activity activity, final Runnable onBought) {
        // The listener captures this helper so that a successful buy can dismiss its dialog.
        final BettingHelper helper = new BettingHelper(activity);
        helper.setOnBettingListener(new OnBettingListener() {
            @Override
            public void onConfirm(final String projectId, final String lotteryType) {
                // The user name is read when the user confirms, not when the helper is built.
                String userName = CaiboApp.getInstance().getCurrentUser().userName;
                ExpertHttpClient.getInstance().buyPlan(userName, projectId, LoginGuard.getToken(activity), lotteryType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BuyProjectBean>() {
                            @Override
                            public void accept(BuyProjectBean bean) {
                                // A null reply or an outer code other than "0000" ends here
                                // without any message.
                                if (bean == null || !"0000".equals(bean.getResultCode())) {
                                    return;
                                }
                                // The inner code decides: "0000" means bought, "0301" means the
                                // balance is too low, and anything else shows the server's info
                                // text.
                                if ("0000".equals(bean.getResult().getCode())) {
                                    helper.dismiss();
                                    onBought.run();
                                } else if ("0301".equals(bean.getResult().getCode())) {
                                    Toast.makeText(activity, "可用额度不足，请为您的账户充值", Toast.LENGTH_SHORT).show();
                                    // Opens recharge without retrying, so the user must confirm
                                    // the purchase again afterwards.
                                    activity.startActivity(new Intent(activity, RechargeActivity.class));
                                } else {
                                    Toast.makeText(activity, bean.getResult().getInfo(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new ErrorHandler(activity));
            }
        });
        return helper;
    }

    /**
     * Opens a plan for the logged-in user: free or own plans and plans already bought open at
     * once, others ask to buy first (the same flow as MyAttentionActivity).
     */
    public static void openPlan(final Activity activity, final String planId, final String amount,
                                String expertsName, final String lotteryClassCode) {
        if (!CaiboApp.getInstance().isLoggedIn()) {
            LoginActivity.launchHome(activity);
            return;
        }
        final String userName = CaiboApp.getInstance().getCurrentUser().userName;
        // Free means exactly "0.0" or "0.00", so "0" still goes through the status check. The
        // plan's own expert also opens it directly, and a null user name never matches.
        if ("0.0".equals(amount) || "0.00".equals(amount) || (userName != null && userName.equals(expertsName))) {
            activity.startActivity(SchemeDetailsBettingActivity.createIntent(activity, planId, lotteryId(lotteryClassCode)));
            return;
        }
        // Built before the status request so that its reply can show the dialog; a successful buy
        // opens the details screen.
        final BettingHelper helper = confirmAndBuy(activity, new Runnable() {
            @Override
            public void run() {
                activity.startActivity(SchemeDetailsBettingActivity.createIntent(activity, planId, lotteryId(lotteryClassCode)));
            }
        });
        // Inner code "0000" means already bought and opens the plan, and "0400" asks to buy; any
        // other reply does nothing.
        ExpertHttpClient.getInstance().checkPlanStatus(userName, planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyProjectBean>() {
                    @Override
                    public void accept(BuyProjectBean bean) {
                        if (bean == null || !"0000".equals(bean.getResultCode())) {
                            return;
                        }
                        if ("0000".equals(bean.getResult().getCode())) {
                            activity.startActivity(SchemeDetailsBettingActivity.createIntent(activity, planId, lotteryId(lotteryClassCode)));
                        } else if ("0400".equals(bean.getResult().getCode())) {
                            // The dialog shows the amount passed to openPlan, with no odds
                            // warning.
                            helper.show(planId, amount, lotteryClassCode, false);
                        }
                    }
                }, new ErrorHandler(activity));
    }
}
