/*
 * Screen for turning promotional SMS on or off with a single checkbox. On creation it queries the
 * current state with value "2" when the account has a bound mobile and authentication; otherwise
 * both controls are disabled. The finish button sends "1" or "0" and marks the form as submitted.
 * onHandlerMessage then sets the box from a query reply, reports an update reply, and closes the
 * screen after a successful submit.
 */
package com.sylevo.caibo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.sylevo.net.base.BaseResponse;
import com.sylevo.net.response.SmsPushResponse;
import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibo.service.RequestSender;
import com.windo.common.ChannelUtils;

/**
 * 短信推送设置页面
 */
public class SmsPushSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values sent for on and off; the literal "2" means a query of the current state.
     */
    private static final String STATE_ON = "1";
    private static final String STATE_OFF = "0";
    private CheckBox smsCheckBox;
    private RelativeLayout smsLayout;
    /**
     * Holds the last value sent; stays empty until the first request.
     */
    private String pushState = "";

    private void initViews() {
        setTitle(getResources().getString(
                R.string.str_settings_smspushsettings));
        setRightButton((byte) 0, R.string.finish, this);
        setLeftButton(R.drawable.title_btn_back, backClickListener);

        smsCheckBox = (CheckBox) findViewById(R.id.sms_push_setting_cb_sms);
        smsLayout = (RelativeLayout) findViewById(R.id.sms_push_setting_rela_sms);

        smsCheckBox.setOnClickListener(this);
        smsLayout.setOnClickListener(this);

        // Finish stays disabled until the user taps the row or the box.
        setSubmitEnabled(false);
    }

    boolean submitted = false;

    /**
     * Reads the result flag from arg2 and the text from obj. A query reply sets the box to retMsg
     * equal to "1", and ret 1 counts as success with no message. After a submit, for example
     * pushState "1": ret 1 shows the update notice, adds a channel hint when the box is checked,
     * and finishes. Any other ret shows retMsg and stays open.
     */
    @Override
    public void onHandlerMessage(int responseCode, Message msg) {
        if (responseCode == RequestSender.CMD_SMS_PUSH) {
            hideWaitDialog();
            int ret = msg.arg2;
            String retMsg = (String) msg.obj;
            if (pushState.equals("2")) {
                smsCheckBox.setChecked(retMsg.equals("1"));
            }

            boolean success = false;
            if (ret == 1) {
                success = pushState.equals("2");

                if (!success) {
                    showLoading( "推广短信设置已更新");
                    if (smsCheckBox.isChecked()) {
                        showHint( ChannelUtils.getMessage(137, ""));
                    }
                    success = true;
                }
            } else {
                showLoading( retMsg);
            }

            if (submitted && success) {
                finish();
            }
        }
    }

    @Override
    public void onHandlerMessageWithFlag(int what, Message msg, boolean fromNet) {
    }

    /**
     * pushState is overwritten before sending, so onHandlerMessage judges each reply against the
     * most recent request.
     */
    public void setPushState(String state) {
        // 向服务器发送请求更改留言状态
        if (state.equals("2")) {
            showWaitDialog();
        }
        pushState = state;
        RequestSender.getInstance().send(getUserKey(), getToken(), pushState);
    }


    @Override
    public void onHandlerMessageAlt(int responseCode, Message msg) {
        // Null responses and every code other than 1589 are ignored.
        BaseResponse response = getResponse(responseCode);
        if (response == null) {
            return;
        }

        switch (responseCode) {
            case 1589:
                SmsPushResponse smsSettingResponse = (SmsPushResponse) response;
                responseHandler.handle(getContext(), smsSettingResponse);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the box's current state; setting submitted lets a successful reply close the
        // screen.
        if (v.equals(getRightButton())) {

            if (smsCheckBox.isChecked()) {
                setPushState(STATE_ON);
            } else {
                setPushState(STATE_OFF);
            }
            submitted = true;
        } else {
            // Any other click, on the box or the row, enables finish.
            setSubmitEnabled(true);
            if (v.equals(smsLayout)) {
                // Tapping the row toggles the box. A tap on the box itself skips this toggle
                // and needs no code here.
                smsCheckBox.setChecked(!smsCheckBox.isChecked());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sms_push_setting);
        initViews();
        // Expects a current account to exist; both conditions must hold for the state query to be
        // sent.
        boolean isbindmobile = CaiboApp.getInstance()
                .getCurrentAccount().isBindMobile();
        boolean isauthentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        if (isbindmobile&&isauthentication) {
            setPushState("2");
        } else {
            smsLayout.setEnabled(false);
            smsCheckBox.setEnabled(false);
        }
    }

}
