/*
 * Logs the app's user, or a guest, into the live-video IM service and logs them out again.
 * loginAccount fetches a live account, caches its identifier and signature in UserCache, then
 * hands them to loginIm, which reports to the login listener. logoutAfterDelay waits, then logs
 * out only if UserCache holds a user id, and reports to the logout listener. Each instance gets
 * one of the two listeners from its constructor, and clear drops both listeners and the context.
 */
package com.sylevo.cp365.suixinbo.login;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LiveAccountData;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.suixinbo.login.view.LoginView;
import com.sylevo.cp365.suixinbo.utils.LiveLogger;
import com.valrovo.corelib.util.LogUtils;

import io.reactivex.Observable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LiveLoginPresenter extends BasePresenter {

    private static final String TAG = LiveLoginPresenter.class.getSimpleName();

    /**
     * Set only by the first constructor; loginAccount and loginIm report through it and skip the
     * report when it is null.
     */
    private LiveMemberListener loginListener;
    /**
     * Set only by the second constructor, so a presenter built for login gives no logout
     * callbacks.
     */
    private LoginView logoutListener;
    /**
     * Used for preference reads and writes in loginAccount and logoutAfterDelay, so those must run
     * before clear nulls it.
     */
    private Context                              context;


    public LiveLoginPresenter(Context context, LiveMemberListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;
    }

    public LiveLoginPresenter(Context context, LoginView logoutListener) {
        this.context = context;
        this.logoutListener = logoutListener;
    }

    public void loginAccount() {
        String userId = "";
        String userName = "";
        String unLoginId = "";
        // A logged-in user sends account id and name with an empty guest id; a guest sends empty
        // id and name plus the guest id.
        if (CaiboApp.getInstance().isLoggedIn()) {
            Account currentAccount = CaiboApp.getInstance().getCurrentAccount();
            userId = currentAccount.userId;
            userName = currentAccount.userName;
        } else {
            // The random UUID is only the fallback for the stored "unloginid"; it is stored so the
            // guest keeps one IM identity.
            unLoginId = "游客" + PreferenceUtils.getString(context, "unloginid", String.valueOf(UUID.randomUUID()));
            // substring(2) drops the two-character prefix again, so the stored value stays bare: a
            // stored "abc" is sent with the prefix and written back as "abc".
            PreferenceUtils.putString(context, "unloginid", unLoginId.substring(2));

        }
        LogUtils.log("LiveLogin", "userId = " + userId + " userName = " + userName + " unLoginId = " + unLoginId);
        // The request runs on the IO scheduler and the result is handled on the Android main
        // thread; stream errors go to ErrorConsumer, not to the login listener.
        CaiboApp.getInstance().getDataManager().getLiveAccount(userId, userName, unLoginId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<LiveAccountData>() {
                    @Override
                    public void accept(LiveAccountData liveAccountData) {
                        // A null result ends the flow with no listener callback.
                        if (liveAccountData != null) {
                            // Only code "0000" goes on to caching and IM login; other codes are
                            // reported as a failed login.
                            if (!liveAccountData.getCode().equals("0000")) {
                                if (loginListener != null) loginListener.onLoginFailed("LiveAccount", -1, liveAccountData.getMessage());
                            } else {
                                // The identifier and signature are saved before the IM login
                                // starts, so logoutAfterDelay finds a user id even if that login
                                // fails.
                                UserCache.getInstance().setUserId(liveAccountData.getData().getIdentifier());
                                UserCache.getInstance().setUserSig(liveAccountData.getData().getSig());
                                UserCache.getInstance().saveToPrefs(context);
                                loginIm(liveAccountData.getData().getIdentifier(), liveAccountData.getData().getSig());

                            }
                        }
                    }
                }, new ErrorConsumer());

    }



    /**
     * The argument is a delay in seconds; one item is emitted after it on the IO scheduler, and
     * the logout runs then.
     */
    public void logoutAfterDelay( int i) {
          Observable.just("").observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(i, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // An empty cached user id means there is nothing to log out of, and
                        // neither logout callback fires.
                        if (!TextUtils.isEmpty(UserCache.getInstance().getUserId())) {
                            ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    LiveLogger.info(TAG, "IMLogout succ !");
                                    // Clears the stored account, then reloads UserCache from the
                                    // cleared preferences.
                                    UserCache.getInstance().clearPrefs(context);
                                    UserCache.getInstance().loadFromPrefs(context);
                                    if(logoutListener!=null){
                                        logoutListener.onLogoutSuccess();
                                    }
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    LiveLogger.error(TAG, "IMLogout fail ：" + module + "|" + errCode + " msg " + errMsg);
                                    if(logoutListener!=null){
                                        logoutListener.onLogoutFailed();
                                    }

                                }
                            });
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Errors from the delay stream are ignored.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

    }


    /**
     * On failure the SDK's module, error code and message are forwarded unchanged.
     */
    public void loginIm(final String id, String sig) {
        LogUtils.log("LiveLogin","id = " +id);
        ILiveLoginManager.getInstance().iLiveLogin(id, sig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.log("LiveLogin","IMLogin success");
                if(loginListener!=null){
                    loginListener.onLoginSuccess();
                }
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                LogUtils.log("LiveLogin","IMLogin failed");

                if(loginListener!=null){
                    loginListener.onLoginFailed(module,errId,errMsg);
                }
               
            }
        });
    }



    /** IM login with an account already fetched (id and sig from UserCache). */
    public void login(String id, String sig) {
        loginIm(id, sig);
    }

    public void release() {
        clear();
    }

    /**
     * Nulls the listeners so SDK callbacks arriving later report to nobody; release calls this.
     */
    public void clear(){
        loginListener=null;
        logoutListener=null;
        context=null;
    }
}
