/*
 * Gates features on a verified account and handles a phone-number appointment for a post id.
 * initComponent calls the subclass's onAuthenticated when the current account is authenticated,
 * and otherwise shows a dialog for name, spaced ID number and phone. A valid submission starts
 * LoginSaveIntentService, and a later LoginSaveEvent received while the account is authenticated
 * and this activity is on top calls onAuthenticated. accept and selectPost store the post id, then
 * either launch CrazyGuessHomeActivity for a logged-out user or show the appointment dialog, whose
 * confirm button reserves the post. Both dialogs are built on first use and reused after that.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.customview.EditTextWatcher;
import com.sylevo.cp365.event.LoginSaveEvent;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCompleteInfoActivity extends BaseActivity {
    /**
     * Fields of the info dialog, assigned only when that dialog is first built; updateConfirmState
     * reads them and runs only from listeners attached after these assignments.
     */
    private EditText nameEdit, idNumEdit, phoneEdit;

    private TextView confirmButton;

    /**
     * Each dialog is created once and cached, so showing it again keeps the text typed earlier.
     */
    private Dialog appointmentDialog;
    private Dialog completeInfoDialog;

    /**
     * Reserves postId for the stored user with a digits-only phone. Success needs the code "0000"
     * and calls the onInfoSaved hook before dismissing the appointment dialog. Any other code and
     * a failed request both show the same retry toast and leave the dialog open.
     */
    private void submitAppointment(String phone, String postId) {
        apiService.reserveGame(this, getUserName2(), postId, phone, new ResultCallback<BaseStatus>() {
            @Override
            public void accept(@NonNull BaseStatus data) throws Exception {
                if ("0000".equals(data.getCode())) {
                    onInfoSaved();
                    if (appointmentDialog != null) {
                        appointmentDialog.dismiss();
                    }
                } else {
                    showToast("预约失败，请重试");
                }
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable data) throws Exception {
                showToast("预约失败，请重试");
            }
        });
    }

    /**
     * Sends the de-spaced ID number, user id, name and phone, with an empty last argument.
     * bindToLifecycle ties the request to this activity's lifecycle; the call runs on the io
     * scheduler and the result is handled on the main thread. Unlike the reservation, success here
     * is code "0": the dialog closes and LoginSaveIntentService is started. A null status or any
     * other code only shows a toast, and request errors go to ErrorConsumer.
     */
    private void submitCompleteInfo(String name, String num, String phone) {
        apiService.completeInfo(num, getUserId2(), name, phone, "").compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null && "0".equals(baseStatus.getCode())) {
                            completeInfoDialog.dismiss();
                            startService(new Intent(BaseCompleteInfoActivity.this,
                                    LoginSaveIntentService.class));
                        } else {
                            showToast("完善信息出错");
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Uppercasing first lets a lowercase x pass as the check character. The pattern wants 16
     * digits in four groups of four, then two closing characters, with whitespace between the
     * groups. With single spaces the text is 22 characters, e.g. "1234 5678 9012 3456 78", which
     * is the length updateConfirmState waits for.
     */
    private boolean isValidIdCard(String idCard) {
        // 18位身份证号，按四位一组以空格分隔，最后一位可以为X
        String regularExpression = "^\\d{4}\\s+\\d{4}\\s+\\d{4}\\s+\\d{4}\\s+\\d{1}([0-9]|X)$";
        return idCard.toUpperCase().matches(regularExpression);
    }

    private void showCompleteInfoDialog() {
        if (completeInfoDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseCompleteInfoActivity.this,
                    R.style.NoBgDialog);
            View view = LayoutInflater.from(BaseCompleteInfoActivity.this)
                    .inflate(R.layout.dialog_game_completeinfo, null);
            View back = view.findViewById(R.id.btn_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (completeInfoDialog != null) {
                        completeInfoDialog.dismiss();
                    }
                }
            });

            nameEdit = (EditText) view.findViewById(R.id.et_name);
            idNumEdit = (EditText) view.findViewById(R.id.et_num);
            phoneEdit = (EditText) view.findViewById(R.id.et_phone);

            // Prefills the account's mobile number with a space after every fourth character and
            // locks the field. This runs before any text watcher is attached, so it cannot trigger
            // updateConfirmState while confirmButton is still unset.
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().mobile)) {
                char[] temp = CaiboApp.getInstance().getCurrentAccount().mobile.toCharArray();
                StringBuilder sb = new StringBuilder();
                int i = 0;
                for (char c : temp) {
                    sb.append(c);
                    // i is tested before it is incremented, so a space follows indices 3, 7, 11
                    // and so on. An 11-digit "13800001234" becomes "1380 0001 234", 13 characters,
                    // the length the confirm checks require.
                    if (i++ % 4 == 3) {
                        sb.append(" ");
                    }
                }
                phoneEdit.setText(sb.toString());
                phoneEdit.setEnabled(false);
            }

            confirmButton = (TextView) view.findViewById(R.id.btn_ok);
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateConfirmState();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            idNumEdit.addTextChangedListener(new EditTextWatcher(idNumEdit) {
                @Override
                protected void onFormattedTextChanged(CharSequence s, int start, int before, int count) {
                    updateConfirmState();
                }
            });
            phoneEdit.addTextChangedListener(new EditTextWatcher(phoneEdit) {
                @Override
                protected void onFormattedTextChanged(CharSequence s, int start, int before, int count) {
                    // A first character other than "1" wipes the field and shows a toast; every
                    // other change rechecks the confirm button.
                    if (s.toString().length() == 1 && !s.toString().equals("1")) {
                        phoneEdit.getText().clear();
                        showToast("请输入正确手机号");
                    } else {
                        updateConfirmState();
                    }
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.logError("phont num is" + nameEdit.getText().toString().replaceAll
                            (" ", "") + ".....:" + idNumEdit.getText()
                            .toString().replaceAll(" ", ""));
                    // Spaces are removed from the ID number and phone before sending; the name is
                    // only trimmed.
                    submitCompleteInfo(nameEdit.getText().toString().trim(), idNumEdit.getText()
                                    .toString().trim().replaceAll(" ", ""),
                            phoneEdit.getText()
                                    .toString().trim().replaceAll(" ", ""));
                }
            });
            builder.setView(view);
            completeInfoDialog = builder.create();
        }

        completeInfoDialog.show();
    }

    /**
     * Enables confirm only when the name is non-blank, the trimmed ID text is 22 characters and
     * the trimmed phone is 13, i.e. both are fully typed with their grouping spaces. At full
     * length, an ID that fails isValidIdCard disables the button and shows a toast, and the toast
     * repeats on each further change while the ID stays invalid. Any shorter input just disables
     * the button.
     */
    private void updateConfirmState() {
        if (nameEdit.getText().toString().trim().length() > 0 && idNumEdit.getText().toString()
                .trim().length() == 22 && phoneEdit.getText().toString().trim().length() == 13) {
            if (idNumEdit.getText().toString().trim().length() == 22) {
                if (isValidIdCard(idNumEdit.getText().toString().trim())) {
                    confirmButton.setEnabled(true);
                } else {
                    showToast("请输入正确的身份证号");
                    confirmButton.setEnabled(false);
                }
            }
        } else {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Builds its own phone field and confirm button as locals, separate from the info dialog's
     * fields of the same names.
     */
    private void showAppointmentDialog() {
        if (appointmentDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseCompleteInfoActivity.this,
                    R.style.NoBgDialog);
            View view = LayoutInflater.from(BaseCompleteInfoActivity.this)
                    .inflate(R.layout.dialog_game_appointment, null);
            View back = view.findViewById(R.id.btn_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appointmentDialog != null) {
                        appointmentDialog.dismiss();
                    }
                }
            });

            final EditText phoneEdit = (EditText) view.findViewById(R.id.et_phone);
            final TextView confirmButton = (TextView) view.findViewById(R.id.btn_ok);
            // With a known mobile number, the phone is prefilled in the same 4-4-3 spacing, the
            // cursor is moved to the end and confirm is enabled straight away.
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().mobile)) {
                char[] temp = CaiboApp.getInstance().getCurrentAccount().mobile.toCharArray();
                StringBuilder sb = new StringBuilder();
                int i = 0;
                for (char c : temp) {
                    sb.append(c);
                    if (i++ % 4 == 3) {
                        sb.append(" ");
                    }
                }
                phoneEdit.setText(sb.toString());
                phoneEdit.setSelection(sb.toString().length());
                confirmButton.setEnabled(true);
            }

            phoneEdit.addTextChangedListener(new EditTextWatcher(phoneEdit) {
                @Override
                protected void onFormattedTextChanged(CharSequence s, int start, int before, int count) {

                    if (s.toString().length() == 1 && !s.toString().equals("1")) {
                        phoneEdit.getText().clear();
                        showToast("请输入正确手机号");
                    }

                    // Confirm is enabled only at 13 characters, a full 11-digit number with its
                    // two spaces.
                    if (s.toString().length() == 13) {
                        confirmButton.setEnabled(true);
                    } else {
                        confirmButton.setEnabled(false);
                    }
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // postId is read from the field at click time, so the cached dialog reserves
                    // whichever post was last passed to accept.
                    submitAppointment(phoneEdit.getText().toString().trim().replaceAll(" ", ""),
                            postId);
                    LogUtil.logError("phont num is" + phoneEdit.getText().toString().replaceAll(" ",
                            "") + ".....postid is:" + postId);
                }
            });

            builder.setView(view);
            appointmentDialog = builder.create();
        }

        appointmentDialog.show();
    }

    /**
     * Post id for the next reservation, set by accept.
     */
    private String postId = "";
    /**
     * Index recorded by selectPost for subclasses; it is -1 until a post is selected.
     */
    protected int selectedIndex = -1;

    /**
     * Subclasses call this when a post is chosen. A logged-out user is sent to
     * CrazyGuessHomeActivity instead, with postId still stored.
     */
    protected void accept(String id) {
        postId = id;
        if (!isLoggedIn()) {
            CrazyGuessHomeActivity.launchWithSource(BaseCompleteInfoActivity.this);
        } else {
            showAppointmentDialog();
        }

    }

    protected void selectPost(String id, int index) {
        selectedIndex = index;
        accept(id);
    }

    /**
     * Decides from the current account's authentication flag whether to proceed straight away or
     * first ask for the missing information.
     */
    protected void initComponent() {
        if (CaiboApp.getInstance().getCurrentAccount().isAuthentication()) {
            onAuthenticated();
        } else {
            showCompleteInfoDialog();
        }
    }


    /**
     * Hook called after a successful reservation, before its dialog closes; it is empty here.
     */
    protected void onInfoSaved() {

    }

    protected abstract void onAuthenticated();

    /**
     * Runs on the main thread; the isTopContext check keeps activities that are not in front from
     * reacting to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveInfo(LoginSaveEvent event) {
        if (CaiboApp.getInstance().getCurrentAccount().isAuthentication() && isTopContext()) {
            onAuthenticated();
        }
    }
}
