/*
 * Copies the current account's push notification switches from the server into boolean
 * preferences. onHandleIntent requests getPushStatus for the account's user id, with the request
 * and its callbacks on io threads. Each of the eleven fields is stored under a preference key of
 * the same name, as true only when its value is the string "1". A failed request writes nothing.
 */
package com.sylevo.cp365.service;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caibodata.PushSyncData;

import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PushSyncIntentService extends BaseIntentService {
    /**
     * LogUtil builds this tag, which the constructor also passes as the IntentService name.
     */
    public static final String TAG = LogUtil.getTag(PushSyncIntentService.class);

    public PushSyncIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // The user id comes from the current account when the intent is handled. Unlike other
        // services, there is no isLoggedIn check here.
        String userId =  CaiboApp.getInstance().getCurrentAccount().userId;
            dataRepository.getPushStatus(userId).subscribeOn(
                    Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<PushSyncData>() {
                @Override
                public void accept(PushSyncData data) {
                    // Example: "1" stores true. "0", any other string, or a null field stores
                    // false, because "1".equals(null) returns false.
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "zj", "1".equals(data.zj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "ssqkj", "1".equals(data.ssqkj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "sdkj", "1".equals(data.sdkj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "qlckj", "1".equals(data.qlckj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "qxckj", "1".equals(data.qxckj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "dltkj", "1".equals(data.dltkj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "pskj", "1".equals(data.pskj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "eekj", "1".equals(data.eekj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "zckj", "1".equals(data.zckj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "lcbqckj", "1".equals(data.lcbqckj));
                    PreferenceUtils.putBoolean(PushSyncIntentService.this, "scjqkj", "1".equals(data.scjqkj));

                }
            }, new Consumer<Throwable>() {
                // Errors are ignored, so switches stored earlier keep their values.
                @Override
                public void accept(Throwable throwable) {
                }
            });

    }
}
