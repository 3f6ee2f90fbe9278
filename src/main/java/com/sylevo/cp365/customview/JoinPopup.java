/*
 * A full-screen popup for choosing how many units to buy in a round and submitting the purchase. A
 * text watcher keeps the non-empty count between 1 and maxCount, and plus and minus buttons step
 * it. The join button compares the count with beanBalance, which the caller must supply through
 * setBeanBalance. It then opens either a confirm dialog that calls pay or a recharge prompt. pay
 * submits through ApiService and sends each response code to a screen, a dialog or a toast. show
 * and hide slide the inner panel by its measured height, and the window itself is dismissed only
 * after the hide animation ends.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.PeriodRefreshEvent;
import com.sylevo.cp365.caibodata.NowIndiana;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.ui.activity.PaySuccessActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.windo.control.ActionCallback;
import com.windo.control.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class JoinPopup {

    Context context;
    ApiService api;
    PopupWindow popupWindow;
    RelativeLayout rootLayout;
    EditText countInput;
    ImageView minusButton;
    ImageView plusButton;
    ImageView closeButton;
    TextView joinButton;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * Height of rootLayout, measured on first show; 0 means it has not been measured yet. Both
     * slide animations use it as the off-screen offset.
     */
    int popupHeight = 0;
    String maxCount;
    String price;
    String lotteryId;
    String periodNo;
    String orderType;
    /**
     * Stays 0 until setBeanBalance is called, so until then any positive count leads to the
     * recharge prompt.
     */
    int beanBalance;

    public JoinPopup(Context context, ApiService api, String periodNo, String lotteryId, String orderType, String maxCount, String price) {
        this.context = context;
        this.api = api;
        this.periodNo = periodNo;
        this.lotteryId = lotteryId;
        this.orderType = orderType;
        this.maxCount = maxCount;
        this.price = price;
        View contentView = LayoutInflater.from(context).inflate(R.layout.join_popupwindow_layout, null);
        // Consuming every touch on the panel keeps taps inside it from reaching the full-screen
        // content view, whose click closes the popup.
        contentView.findViewById(R.id.rl_choice).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_choice);
        closeButton = (ImageView) contentView.findViewById(R.id.img_close);
        countInput = (EditText) contentView.findViewById(R.id.et_count);
        // Sets the starting count: 1 when the price is 100 or less, otherwise 10, or maxCount when
        // that is below 10. For example, price 200 with maxCount 6 gives 6, and price 200 with
        // maxCount 50 gives 10. Both strings must parse as ints.
        countInput.setText(Integer.parseInt(this.price) > 100 ? (Integer.parseInt(this.maxCount) < 10) ? this.maxCount : "10" : "1");
        minusButton = (ImageView) contentView.findViewById(R.id.img_jian);
        plusButton = (ImageView) contentView.findViewById(R.id.img_jia);
        // The plus and minus buttons are enabled once, from this starting count; later edits do
        // not change their state.
        if (Integer.parseInt(countInput.getText().toString()) < Integer.parseInt(this.maxCount)) {
            plusButton.setImageResource(R.drawable.choice_jia);
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(countInput.getText().toString())) {
                        return;
                    }
                    // Empty text is skipped because parseInt would throw on it. Going past
                    // maxCount is undone by the text watcher.
                    countInput.setText((Integer.parseInt(countInput.getText().toString()) + 1) + "");
                }
            });
        } else {
            plusButton.setOnClickListener(null);
            plusButton.setImageResource(R.drawable.choice_jiadian_unclick);
        }
        if (Integer.parseInt(countInput.getText().toString()) > 0) {
            minusButton.setImageResource(R.drawable.choice_jian);
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at "0" and at empty text. A 0 is turned back into 1 by the watcher, so
                    // in practice minus stops at 1.
                    if (!countInput.getText().toString().equals("0") && !TextUtils.isEmpty(countInput.getText().toString())) {
                        countInput.setText((Integer.parseInt(countInput.getText().toString()) - 1) + "");
                    }
                }
            });
        } else {
            minusButton.setOnClickListener(null);
            minusButton.setImageResource(R.drawable.choice_jian_unclick);
        }
        joinButton = (TextView) contentView.findViewById(R.id.tv_join);
        countInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The clamping setText calls re-enter this watcher with the new text, which is
                    // already in range, so the loop settles. For example, typing 75 with maxCount
                    // 50 leaves 50.
                    if (Integer.parseInt(s.toString()) > Integer.parseInt(maxCount)) {
                        countInput.setText(maxCount);
                    }
                    // Replaces 0 with 1, so a non-empty count never sits at 0.
                    if (Integer.parseInt(s.toString()) == 0) {
                        countInput.setText("1");
                    }
                }
            }
        });

        // Focusable so the EditText can take keyboard input. The content view fills the screen,
        // and a click on it outside the panel calls hide.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        contentView.setBackgroundResource(R.color.lotterychoose_transcolor);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        popupWindow.setOutsideTouchable(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // An empty field makes the join button do nothing.
                if (TextUtils.isEmpty(countInput.getText().toString())) {
                    return;
                }
                // A balance equal to the count is enough. With balance 10, a count of 10 goes to
                // confirmation and a count of 11 goes to the recharge prompt.
                if (beanBalance >= Integer.parseInt(countInput.getText().toString())) {
                    showConfirmDialog();
                } else {
                    showRechargeDialog("夺宝金豆不足，是否充值?");
                }

            }
        });
    }

    private void slideIn() {
        // A new animator is built only when none is running, so calls during the 300 ms slide are
        // ignored. It slides the panel from popupHeight below up to 0.
        if (showAnimator == null || !showAnimator.isRunning()) {
            showAnimator = ObjectAnimator.ofFloat(rootLayout, "translationY", popupHeight, 0).setDuration(300);
            showAnimator.start();
        }
    }

    private void showRechargeDialog(String msg) {
        new ConfirmDialog(context, 1, new ActionCallback() {
            @Override
            public boolean onAction(int actionID, Object... param) {
                // Action 0 opens the recharge screen and slides this popup away.
                if (actionID == 0) {
                    context.startActivity(new Intent(context, RechargeActivity.class));
                    hide();
                }
                return true;
            }
        }, "提示", msg).show();
    }

    public void showConfirmDialog() {
        new ConfirmDialog(context, 1, new ActionCallback() {
            @Override
            public boolean onAction(int actionID, Object... param) {
                if (actionID == 0) {
                    // The count is read when the user confirms, not when the join button was
                    // pressed.
                    pay(countInput.getText().toString());
                    hide();
                }
                return true;
            }
        }, "提示", "是否确认购买?").show();
    }

    public void setBeanBalance(int beanBalance) {
        this.beanBalance = beanBalance;
    }

    public void show(View parent) {
        if (popupWindow != null) {
            // The window is shown first so rootLayout gets laid out. Until then its height is 0,
            // so the first show measures it in a posted runnable and then slides in.
            popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        }
        if (popupHeight == 0) {
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    popupHeight = rootLayout.getHeight();
                    slideIn();
                }
            });
        } else {
            slideIn();
        }

    }

    /**
     * Later pay calls and the redirect dialog's refresh event use this period.
     */
    public void setPeriodNo(String period) {
        this.periodNo = period;
    }

    public void hide() {
        if (popupWindow != null) {
            // Guarding on a running animator keeps a double tap from starting two hide slides. The
            // window is dismissed only when the slide ends.
            if (hideAnimator == null || !hideAnimator.isRunning()) {
                hideAnimator = ObjectAnimator.ofFloat(rootLayout, "translationY", 0, popupHeight).setDuration(300);
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                hideAnimator.start();
            }
        }
    }

    /**
     * Only the limit changes here; the starting count and button states are not recomputed.
     * setPrice reads this value, so call this first.
     */
    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setPrice(String price) {
        this.price = price;
        // Resets the count with the same rule as the constructor, and the watcher then clamps it
        // to maxCount.
        countInput.setText(Integer.parseInt(price) > 100 ? (Integer.parseInt(this.maxCount) < 10) ? this.maxCount : "10" : "1");
    }

    public void showNoticeDialog(String content) {
        new ConfirmDialog(context, 1, new ActionCallback() {
            @Override
            public boolean onAction(int actionID, Object... param) {
                if (actionID == 0) {
                    // Posts a refresh event carrying "-", whereas showRedirectDialog posts the
                    // current periodNo.
                    EventBus.getDefault().post(new PeriodRefreshEvent("-"));
                    hide();
                }
                return true;
            }
        }, "提示", content).show();
    }

    public void showRedirectDialog(String content) {
        new ConfirmDialog(context, 2, new ActionCallback() {
            @Override
            public boolean onAction(int actionID, Object... param) {
                if (actionID == 0) {
                    EventBus.getDefault().post(new PeriodRefreshEvent(periodNo));
                    hide();
                }
                return true;
            }
        }, "提示", content).show();
    }

    public void pay(String buyCount) {
        // The join button stays unclickable until a response or error arrives, which blocks
        // duplicate submissions.
        joinButton.setClickable(false);
        api.submitNowIndiana(lotteryId, periodNo, orderType, buyCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NowIndiana>() {
                    @Override
                    public void accept(NowIndiana nowIndiana) {
                        joinButton.setClickable(true);
                        // Response codes are routed as follows. "0000" opens the success screen
                        // with the goods name and the current and surplus counts. "9998" offers a
                        // recharge, "9997" shows the redirect dialog, "9996" shows the notice
                        // dialog, and any other code shows the message.
                        if (nowIndiana.getCode().equals("0000")) {
                            context.startActivity(PaySuccessActivity.createIntent(context, lotteryId, periodNo, nowIndiana.getGoodsName(), "", nowIndiana.getCurrentCount(), nowIndiana.getSurplusCount()));
                        } else if (nowIndiana.getCode().equals("9998")) {
                            showRechargeDialog(nowIndiana.getMessage());
                        } else if (nowIndiana.getCode().equals("9997")) {
                            showRedirectDialog(nowIndiana.getMessage());
                        } else if (nowIndiana.getCode().equals("9996")) {
                            showNoticeDialog(nowIndiana.getMessage());
                        } else {
                            Toast.makeText(context, nowIndiana.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new ErrorConsumer(context) {
                    // This override does not call super, so for this request the error handling
                    // only re-enables the join button.
                    @Override
                    public void accept(Throwable throwable) {
                        joinButton.setClickable(true);
                    }
                });
    }
}
