/*
 * Shared base for the app's fragments. It binds optional common views, injects ApiService from the
 * host activity's component, stays on EventBus from onCreate to onDestroy, and offers account
 * getters, toasts, loading and message dialogs. The appointment flow runs through startPost: it
 * stores postId, sends logged-out users to CrazyGuessHomeActivity, and otherwise shows a phone
 * dialog whose OK button calls reserveGameFromFragment. The verification flow runs through
 * requireVerification: it stores requestType, then uses the gesture lock screen, a password dialog
 * or a direct request. verifyPassword then calls onAuthSuccess or navigateAfterAuth, which opens
 * MyIdentityInfoActivity or ConfirmIdentityActivity.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ConfirmIdentityActivity;
import com.sylevo.caibo.activity.GestureLockScreenActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.di.component.ComponentProvider;
import com.sylevo.cp365.event.GeneralEvent;
import com.sylevo.cp365.event.UserInfoChangedEvent;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.customview.EditTextWatcher;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.windo.common.util.PageTracker;
import com.windo.common.util.StringUtils;
import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Hashtable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends RxFragment {
    /**
     * One Toast is reused, so a new message replaces the visible text instead of queuing another
     * toast.
     */
    private Toast toast;
    private LoadingDialog loadingDialog;
    /**
     * Built on the first showAppointmentDialog and reused afterwards. Its listeners capture that
     * build's EditText and OK button.
     */
    private Dialog appointmentDialog;
    /**
     * Set by requireVerification and forwarded by navigateAfterAuth to MyIdentityInfoActivity. It
     * stays -1 until a verification starts.
     */
    public byte requestType = -1;
    @Inject
    public ApiService apiService;
    public PageTracker utils;
    /**
     * Written by startPostWithType for subclasses to read. It stays -1 until then.
     */
    protected int pendingType = -1;
    /**
     * The host activity's component must implement this, because onActivityCreated casts it to
     * this type.
     */
    public interface FragmentInjector {
        BaseFragment inject(BaseFragment baseFragment);
    }


    @Nullable
    @BindView(R.id.include_recyclerview)
    public RecyclerView mRecyclerView;


    @Nullable
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @BindView(R.id.include_ll_loading)
    LinearLayout ll_loading;

    /**
     * Kept for onDestroyView. Each onViewCreated replaces it with a new binding.
     */
    Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens here, so the bound fields are still null during onCreateView.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The component is cast to FragmentInjector without a check, so a component that does not
        // implement it throws ClassCastException.
        if (getActivity() != null && getActivity() instanceof ComponentProvider) {
            ((FragmentInjector) ((ComponentProvider) getActivity()).getComponent()).inject(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000, the gesture lock screen started by
        // requireVerification, is handled. It is passed to onAuthSuccess as a fresh
        // GetAuthenticationData with code 0 and no other fields filled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    GetAuthenticationData dat = new GetAuthenticationData();
                    dat.code = 0;
                    onAuthSuccess(dat);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new PageTracker();
        // Registered here and unregistered in onDestroy, so events still arrive after
        // onDestroyView. Subscribers must therefore tolerate unbound, null views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe
    public void onEvent(GeneralEvent event) {

    }

    @Subscribe
    public void onEvent(UserInfoChangedEvent event) {
        // Subclasses react through the onUserInfoChanged hook rather than by subscribing again.
        onUserInfoChanged();
    }

    /** The gold balance changed; screens that show it override this and reload it. */
    @Subscribe
    public void onEvent(com.sylevo.cp365.event.BalanceRefreshEvent event) {

    }

    protected void onUserInfoChanged() {

    }


    /**
     * Each account getter returns "" when logged out. When logged in it returns the stored value,
     * which may be null; getUserId2 and getNickName3 turn that null into "".
     */
    public String getUserName() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    public String getUserId() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userId : "";
    }

    public String getNickName() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().nickName : "";
    }

    public String getMidImage() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().mid_image : "";
    }

    public boolean isLoggedIn() {
        // "Logged in" means only that the app holds a current account object.
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Like getUserId and getNickName, but "" instead of null.
     */
    public String getUserId2() {
        String userId = getUserId();
        return userId == null ? "" : userId;
    }

    public String getNickName3() {
        String nickName = getNickName();
        return nickName == null ? "" : nickName;
    }

    /**
     * Returns true after starting the login screen so callers can stop, as in "if
     * (redirectToLoginIfNeeded()) return;".
     */
    protected boolean redirectToLoginIfNeeded() {
        if (!isLoggedIn()) {
            LoginActivity.launchHome( getActivity());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing in layouts without include_ll_loading.
     */
    protected void showLoadingView() {
        if (ll_loading != null)
            ll_loading.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingView() {
        if (ll_loading != null)
            ll_loading.setVisibility(View.GONE);
    }

    /**
     * Set by startPost and read only when OK is tapped, so the reused dialog always submits the
     * latest post id.
     */
    private String postId = "";

    private void submitAppointment(String phone, String postId) {
        apiService.reserveGameFromFragment(this, getUserName(), postId, phone, baseStatus -> {
            // Only code "0000" counts as success: the subclass hook runs and the dialog closes.
            // Any other code, or a network error, leaves the dialog open and shows a toast.
            if ("0000".equals(baseStatus.getCode())) {
                onAppointmentSuccess();
                if (appointmentDialog != null) {
                    appointmentDialog.dismiss();
                }
            } else {
                showToast("预约失败，请重试");
            }
        }, throwable -> showToast("网络异常，请重试"));
    }

    protected void onAppointmentSuccess() {

    }

    private void showAppointmentDialog() {
        // Built only once, so the prefilled number reflects the account at the time of the first
        // call.
        if (appointmentDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.NoBgDialog);

            View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_appointment, null);
            v.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appointmentDialog != null) {
                        appointmentDialog.dismiss();
                    }
                }
            });
            final EditText editText = (EditText) v.findViewById(R.id.et_phone);
            final TextView ok = (TextView) v.findViewById(R.id.btn_ok);
            // Dereferences the current account, so callers must ensure a login first, as startPost
            // does.
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().mobile)) {
                // Adds a space after every fourth digit. For example, "12345678901" becomes "1234
                // 5678 901": spaces follow indexes 3 and 7, giving 13 characters.
                StringBuilder spacedNumber = new StringBuilder();
                char[] phoneNums = CaiboApp.getInstance().getCurrentAccount().mobile.toCharArray();
                for (int i = 0, length = phoneNums.length; i < length; i++) {
                    spacedNumber.append(phoneNums[i]);
                    if (i % 4 == 3) {
                        spacedNumber.append(" ");
                    }
                }
                editText.setText(spacedNumber.toString());
                editText.setSelection(spacedNumber.toString().length());
                // The watcher is added after setText, so the prefill does not trigger it. That is
                // why OK is enabled here directly.
                ok.setEnabled(true);
            }
            editText.addTextChangedListener(new EditTextWatcher(editText) {
                @Override
                protected void onFormattedTextChanged(CharSequence s, int start, int before, int count) {
                    // A first character other than 1 clears the field and shows a toast, so the
                    // number must start with 1.
                    if (s.toString().length() == 1) {
                        if (!s.toString().equals("1")) {
                            editText.getText().clear();
                            showToast("请输入正确手机号");
                        }
                    }
                    // Length 13 is an 11-digit number in the spaced 4-4-3 form shown in the
                    // prefill example. Any other length disables OK.
                    if (s.toString().length() == 13) {
                        ok.setEnabled(true);
                    } else {
                        ok.setEnabled(false);
                    }
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Spaces are removed before sending, so the request carries plain digits.
                    // postId is the field's current value.
                    submitAppointment(editText.getText().toString().trim().replaceAll(" ", ""), postId);
                    LogUtil.logError("phont num is" + editText.getText().toString().replaceAll(" ", "") + ".....postid is:" + postId);
                }
            });
            builder.setView(v);
            appointmentDialog = builder.create();
        }
        appointmentDialog.show();
    }


    protected void trackEvent(String event) {
        MobclickAgent.onEvent(getActivity(), event);
    }

    /**
     * Null or empty text is ignored. The Toast is created with the activity current at the first
     * call.
     */
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
            }
            toast.setText(text);
            toast.show();
        }
    }

    public String getLoginType() {
        return PreferenceUtils.getString(getActivity(), "logintype", "");
    }

    /**
     * Null or empty text shows nothing. The dialog is created once and can be cancelled with back
     * or an outside tap.
     */
    public void showLoading(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.setMessage(text);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
    }


    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showMessageDialog(String message, String title) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The listener receives 1 for confirm and 2 for cancel. Closing the dialog with back calls
     * neither.
     */
    public void showConfirmDialog(String message, String title, final ConfirmDialogListener listener) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(1);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(2);
                        dialog.dismiss();
                    }
                }).show();
    }

    public void setupRefreshHeader(PtrFrameLayout header) {
        PullToRefreshHeader freshHeader = new PullToRefreshHeader(getActivity());
        header.setHeaderView(freshHeader);
        header.addPtrUIHandler(freshHeader);
        // A refresh triggers once the pull reaches 0.6 times the header's height.
        header.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    /**
     * Holds the latest authentication request so that cancelling the password dialog can dispose
     * it.
     */
    Disposable disposable;

    /*获取认证信息*/
    private void verifyPassword(String passwd, String type, boolean isConfirm) {
        // Code 0 means success: with isConfirm the data goes to onAuthSuccess, otherwise
        // navigateAfterAuth routes on it. Code 1 shows a wrong-password dialog, and any other code
        // shows a toast. Errors go to ErrorConsumer and then hide the loading dialog.
        showLoading("请稍后");
        // Although subscribeOn comes after observeOn, it still moves the subscription to a new
        // thread. Results are delivered on the main thread.
        disposable = apiService.getAuthentication(passwd, type)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new Consumer<GetAuthenticationData>() {
                    @Override
                    public void accept(GetAuthenticationData data) {
                        dismissLoading();
                        if (data.code == 0) {
                            if (isConfirm) {
                                onAuthSuccess(data);
                            } else {
                                navigateAfterAuth(data);
                            }
                        } else if (data.code == 1) {
                            showMessageDialog("您输入的密码不正确", getString(R.string.common_tips));
                        } else {
                            showToast("提交失败");
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * 通过手势锁或密码校验后获取认证信息
     *
     * @param requestType 请求类型
     */
    public void requireVerification(byte requestType, boolean isConfirm) {
        // Stored before any branch runs, so navigateAfterAuth can later forward it.
        this.requestType = requestType;
        // Login type "0" checks locally, by gesture or password. Any other type skips the dialog
        // and requests with an empty password and type "1".
        if (getLoginType().equals("0")) {
            // State 2 means a gesture password is stored for this user, and the lock screen is
            // used only when confirming. Its OK result reaches onActivityResult and then
            // onAuthSuccess, with no server request.
            if (getGestureLockState() == 2&&isConfirm) {
                startActivityForResult(new Intent(getActivity(), GestureLockScreenActivity.class), 1000);
                getActivity().overridePendingTransition(R.anim.gesturelock_show, R.anim.gesturelock_gone);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_inputpasswd, null);
                final EditText editText = (EditText) dialogView.findViewById(R.id.inputdialog_et_passwd);
                builder.setView(dialogView);
                builder.setNegativeButton(getString(R.string.common_cancle), null);
                builder.setTitle(R.string.common_tips);
                builder.setPositiveButton(getString(R.string.common_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String result = editText.getText().toString();
                        // Empty input sends nothing, but the positive button still closes the
                        // dialog.
                        if (!TextUtils.isEmpty(result) && result.length() > 0) {
                            verifyPassword(result, "0", isConfirm);
                        }
                    }
                });
                builder.setCancelable(true);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog disposes any request still running from an earlier
                        // verifyPassword.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
                builder.show();
            }
        } else {
            verifyPassword("", "1", isConfirm);
        }
    }

    protected void onAuthSuccess(GetAuthenticationData getAuthenticationData) {

    }

    protected void startPostWithType(String postId, int pendingType) {
        // Stored before startPost, so the value is kept even when the user is sent to log in.
        this.pendingType = pendingType;
        startPost(postId);
    }

    protected void startPost(String postId) {
        // postId is stored before the login check, so it survives the redirect for logged-out
        // users.
        this.postId = postId;
        if (!isLoggedIn()) {
            CrazyGuessHomeActivity.launchWithSource(getContext());
        } else {
            showAppointmentDialog();
        }
    }

    /*根据认证信息跳转*/
    protected void navigateAfterAuth(GetAuthenticationData data) {
        // The map always holds all its keys with non-null values, which
        // createConfirmIdentityIntent relies on.
        Hashtable hashtable = authDataToMap(data);
        boolean mobileMissing = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        boolean idCardMissing = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        boolean realNameMissing = false;

        //登录判断实名认证
        if (getLoginType().equals("0")) {
            // Login type "0" trusts the account's authentication flag. Other types require both
            // true_name and user_id_card in the response.
            realNameMissing = idCardMissing;
        } else {
            realNameMissing = StringUtils.isEmpty((Object) data.true_name) || StringUtils.isEmpty((Object) data.user_id_card);
        }
        Intent intent = null;

        // The confirm screen opens only when both real name and mobile are present. Otherwise the
        // identity screen opens so the missing data can be filled in.
        if (realNameMissing || mobileMissing) {
            intent = new Intent();
            // Only the mobile missing gives TYPE_BIND_MOBILE, only real-name data missing gives
            // TYPE_AUTHENTICATION, and both missing gives TYPE_ALL_INFO with no map.
            if (!realNameMissing) {
                intent = MyIdentityInfoActivity.createIntent(getActivity(), MyIdentityInfoActivity.TYPE_BIND_MOBILE, hashtable, requestType);
            } else if (!mobileMissing) {
                intent = MyIdentityInfoActivity.createIntent(getActivity(), MyIdentityInfoActivity.TYPE_AUTHENTICATION, hashtable, requestType);
            } else {
                intent = MyIdentityInfoActivity.createIntent(getActivity(), MyIdentityInfoActivity.TYPE_ALL_INFO, null, requestType);
            }
        } else {
            intent = createConfirmIdentityIntent(hashtable);
        }
        startActivity(intent);
    }

    protected Intent createConfirmIdentityIntent(Hashtable hashtable) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ConfirmIdentityActivity.class);
        Bundle b = new Bundle();
        // With a null map every extra is "". Otherwise the map must contain all four keys, because
        // toString() is called on each value.
        b.putString("username", hashtable == null ? "" : hashtable.get("nick_name").toString());
        b.putString("truename", hashtable == null ? "" : hashtable.get("true_name").toString());
        b.putString("idcard", hashtable == null ? "" : hashtable.get("user_id_card").toString());
        b.putString("phonenum", hashtable == null ? "" : hashtable.get("mobile").toString());
        intent.putExtras(b);
        return intent;
    }


    public Hashtable<String, String> authDataToMap(GetAuthenticationData data) {
        // Null data gives an empty map. Hashtable rejects null values, which is why every field
        // passes through Optional to become "" when null.
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        if (data == null) {
            return hashtable;
        }
        // The code is stored in decimal; code 0 is stored as "0".
        hashtable.put("code", String.valueOf(data.code));
        hashtable.put("true_name", com.google.common.base.Optional.fromNullable(data.true_name).or(""));
        hashtable.put("user_id_card", com.google.common.base.Optional.fromNullable(data.user_id_card).or(""));
        hashtable.put("mobile", com.google.common.base.Optional.fromNullable(data.mobile).or(""));
        hashtable.put("nick_name", com.google.common.base.Optional.fromNullable(data.nick_name).or(""));
        hashtable.put("bankNo", com.google.common.base.Optional.fromNullable(data.bankNo).or(""));
        hashtable.put("bankName", com.google.common.base.Optional.fromNullable(data.bankName).or(""));
        hashtable.put("bankBindStatus", com.google.common.base.Optional.fromNullable(data.bankBindStatus).or(""));
        hashtable.put("bank_address", com.google.common.base.Optional.fromNullable(data.bank_address).or(""));
        return hashtable;
    }


    public int getGestureLockState() {
        // Returns 1 when the stored password is "-", 2 for any other non-empty password, and 3
        // when none is stored.
        String password = getGesturePassword();
        if (!StringUtils.isEmpty((Object) password)) {
            if (password.equals("-")) {
                return 1;
            } else if (!password.equals("-")) {
                return 2;
            }
            return 3;
        }
        return 3;
    }

    protected String getGesturePassword() {
        // Entries are stored as "user,password" pairs separated by ";". For example, "u1,p1;u2,-"
        // gives "-" for u2. Entries without a comma are skipped, and a later entry for the same
        // user overwrites an earlier one.
        String userpasswords = PreferenceUtils.getStringValue(getActivity(), "key_gesturelockpassword");
        if (!StringUtils.isEmpty((Object) userpasswords)) {
            HashMap<String, String> ret = new HashMap<String, String>();
            String[] entries = userpasswords.split(";");
            String password;
            for (String entry : entries) {
                String[] pair = entry.split(",");
                if (pair.length >= 2) {
                    ret.put(pair[0], pair[1]);
                }
            }
            // Dereferences the current account, so this must run only while logged in. A user with
            // no entry gets "".
            password = ret.get(CaiboApp.getInstance().getCurrentAccount().userName);
            if (StringUtils.isEmpty((Object) password)) {
                return "";
            } else {
                return password;
            }
        }
        return "";
    }

}
