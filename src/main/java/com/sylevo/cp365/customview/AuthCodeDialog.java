/*
 * A dialog that requests a verification code for the signed-in account and then submits the typed
 * code to claim a reward. The get-code button disables itself, runs a 60-second countdown on its
 * own label, and sends a request with the account's id, name and mobile number. The commit button
 * sends the typed code with the account's id and name. It reports success to the CompleteListener
 * only when the response code is "0000". The countdown is kept in a field so that dismiss can stop
 * it and reset the button.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.CompleteListener;
import com.sylevo.cp365.caibodata.ReceiverJackpot;
import com.sylevo.cp365.caibodata.SportsAuthCode;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.windo.control.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AuthCodeDialog extends BaseDialog {

    ApiService user;
    Context context;
    TextView getCodeView;
    TextView commitView;
    EditText codeInput;
    TextView phoneView;
    CompleteListener callback;
    /**
     * Holds the countdown from the latest get-code click. It is null until then and again after
     * dismiss, which is how dismiss tells whether one is running.
     */
    CountDownTimer countDownTimer;

    public AuthCodeDialog(Context context, CompleteListener completeListener) {
        super(context);
        this.context = context;
        this.callback = completeListener;
        this.setCanceledOnTouchOutside(false);
        this.setLayoutRes(R.layout.dialog_code);
        // The content view must be set before findViews runs, because the lookups search this
        // dialog's view hierarchy.
        this.setContentView(this.getLayoutView());
        user = CaiboApp.getInstance().getDataManager();
        findViews();
        bindClicks();
    }

    private void bindClicks() {
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first blocks a second request while the countdown runs.
                // Only onFinish enables it again.
                getCodeView.setEnabled(false);
                // Counts down 60 s in 1 s ticks. Integer division truncates, so 59,500 ms left
                // shows as 59'.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        getCodeView.setText(millisUntilFinished / 1000 + "'");
                    }

                    @Override
                    public void onFinish() {
                        getCodeView.setEnabled(true);
                        getCodeView.setText("请输入验证码");
                    }
                };
                countDownTimer.start();
                // The request runs on the IO scheduler and its result arrives on the main thread.
                // Errors go to ErrorConsumer.
                user.getAuthCode(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, CaiboApp.getInstance().getCurrentAccount().mobile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SportsAuthCode>() {
                            @Override
                            public void accept(SportsAuthCode sportsAuthCode) {
                                // Only code "0000" counts as success, and then the server message
                                // is just logged. Any other response is ignored here.
                                if (sportsAuthCode != null && "0000".equals(sportsAuthCode.getCode())) {
                                    Log.d("zhangsan", sportsAuthCode.getMessage());
                                }
                            }
                        }, new ErrorConsumer(context));
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty after trimming is rejected, but the untrimmed text is what
                // gets sent below.
                if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                    Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The third argument is passed as an empty string, and the entered code goes last.
                user.getStepToMoney(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, "", codeInput.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ReceiverJackpot>() {
                            @Override
                            public void accept(ReceiverJackpot receiverJackpot) {
                                // On "0000" the listener is told the claim succeeded. Any other
                                // code shows the server message as a toast.
                                if (receiverJackpot != null && "0000".equals(receiverJackpot.getCode())) {
                                    Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                                    callback.onComplete();
                                } else {
                                    Toast.makeText(context, receiverJackpot.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new ErrorConsumer(context));
                // The dialog closes as soon as the request is issued, so the toast and callback
                // above run after it is gone.
                dismiss();
            }
        });
    }

    private void findViews() {
        getCodeView = (TextView) this.findViewById(R.id.tv_get_code);
        commitView = (TextView) this.findViewById(R.id.tv_code_commit);
        codeInput = (EditText) this.findViewById(R.id.editText);
        phoneView = (TextView) this.findViewById(R.id.tv_phone);
        // Shows the same account mobile number that the code request sends.
        phoneView.setText(CaiboApp.getInstance().getCurrentAccount().mobile);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Cancelling stops the ticks, and calling onFinish by hand then re-enables the button and
        // resets its label. Clearing the field keeps this from running twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        super.dismiss();
    }

}
