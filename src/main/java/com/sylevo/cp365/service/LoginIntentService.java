/*
 * For a signed-in account, fetches the expert profile for the account's user name through two
 * clients and caches each result. syncExpertUserInfo calls the "expertService,getExpertBaseInfo"
 * service through ApiClient and stores a UserBaseInfo user info under "user_info" in DataCache.
 * loadExpertInfo requests the same service through ExpertApi on an io thread and saves an
 * ExpertAccount through ExpertAccountProvider. Both treat "0000" as a found profile copied from
 * the server, and "9999" as no profile, in which case they store one built from the account's user
 * name, nickname and image. Other result codes store nothing. onHandleIntent sets the three fields
 * before either request starts.
 */
package com.sylevo.cp365.service;

import android.content.Intent;

import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.error.LoginRequiredException;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.valrovo.expert.api.ExpertApi;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.provider.ExpertAccountProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginIntentService extends BaseIntentService {
    /**
     * Null until onHandleIntent assigns it, which happens only when an account is signed in.
     */
    ExpertApi expertApi;
    org.local.cache.DataCache userInfoStore;
    ExpertAccountProvider expertAccountProvider;

    public LoginIntentService() {
        super("login");
    }

    private void syncExpertUserInfo(String expertsName, String expertsNickName, String headPortrait) {
        Map<String, Object> params = new HashMap<>();
        params.put("expertsName", expertsName);

        ApiClient apiClient = ApiClient.getClient(getApplicationContext());
        apiClient.post("expertService,getExpertBaseInfo", params, new ApiCallback() {
            // Not an override. It is reached only through onSuccess, which casts the response to
            // UserBaseInfo.
            public void onResult(UserBaseInfo data) {
                // Any exception thrown while reading or storing the result is caught here, so
                // nothing is stored in that case.
                try {
                    if (data != null) {
                        // Example: "9999" stores a placeholder built from the account's values,
                        // with expert code array "-1" and an empty source.
                        if (data.getResultCode().equals("9999")) {
                            UserBaseInfo.UserInfo userInfo = new UserBaseInfo.UserInfo(expertsName, expertsNickName, headPortrait);
                            userInfo.setExpertCodeArray("-1");
                            userInfo.setSource("");
                            userInfoStore.put("user_info", userInfo);
                        } else if (data.getResultCode().equals("0000")) {
                            userInfoStore.put("user_info", data.getResult());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(Object o) {
                onResult((UserBaseInfo) o);
            }
        });
    }

    private void loadExpertInfo(String expertsName, String expertsNickName, String headPortrait) {
        expertApi.request("expertService,getExpertBaseInfo", expertsName)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<ExpertBaseInfoData>() {
            @Override
            public void accept(ExpertBaseInfoData data) {
                // Every field of the server's profile is copied into a new ExpertAccount before it
                // is saved.
                if (data.getResultCode().equals("0000")) {
                    ExpertAccount expertAccount = new ExpertAccount();
                    expertAccount.digAuditStatus = data.getResult().getDigAuditStatus();
                    expertAccount.expertsName = data.getResult().getExpertsName();
                    expertAccount.expertsNickName = data.getResult().getExpertsNickName();
                    expertAccount.expertsStatus = data.getResult().getExpertsStatus();
                    expertAccount.expertsCodeArray = data.getResult().getExpertsCodeArray();
                    expertAccount.headPortrait = data.getResult().getHeadPortrait();
                    expertAccount.jcPrice = data.getResult().getJcPrice();
                    expertAccount.lottertCodeArray = data.getResult().getLottertCodeArray();
                    expertAccount.mobile = data.getResult().getMobile();
                    expertAccount.numberPrice = data.getResult().getNumberPrice();
                    expertAccount.smgAuditStatus = data.getResult().getSmgAuditStatus();
                    expertAccount.source = data.getResult().getSource();
                    expertAccount.isStar = data.getResult().getIsStar();
                    expertAccount.jcLevel = data.getResult().getJcLevel();
                    expertAccount.jcCombineLevel = data.getResult().getJcCombineLevel();
                    expertAccountProvider.saveAccount(expertAccount);
                } else if (data.getResultCode().equals("9999")) {
                    ExpertAccount expertAccount = new ExpertAccount();
                    expertAccount.expertsName = expertsName;
                    expertAccount.expertsNickName = expertsNickName;
                    expertAccount.headPortrait = headPortrait;
                    expertAccountProvider.saveAccount(expertAccount);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only a LoginRequiredException leads to LoginActivity.openHome. Other errors are
                // ignored.
                if (throwable instanceof LoginRequiredException) {
                    LoginActivity.openHome(LoginIntentService.this);
                }
            }
        });
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // Does nothing when no account is signed in, which leaves the three fields unset.
        if (CaiboApp.getInstance().isLoggedIn()) {
            Account account = CaiboApp.getInstance().getCurrentAccount();
            String expertsName = account.userName;
            String expertsNickName = account.nickName;
            String headPortrait = account.mid_image;
            expertApi = ExpertApi.getInstance();
            expertAccountProvider = ExpertAccountProvider.getInstance(getApplicationContext());
            userInfoStore = org.local.cache.DataCache.get(getApplicationContext());
            // The two requests run independently, and nothing fixes which one finishes first.
            syncExpertUserInfo(expertsName, expertsNickName, headPortrait);
            loadExpertInfo(expertsName, expertsNickName, headPortrait);
        }
    }
}
