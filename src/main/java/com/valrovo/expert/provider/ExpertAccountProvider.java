package com.valrovo.expert.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrovo.expert.data.ExpertAccount;

/**
 * Keeps the signed-in user's expert profile (ExpertAccount) across launches, as JSON in the
 * "expert_account" preferences under "user_info". One instance per process.
 */
public class ExpertAccountProvider {

    private static final String PREFS_NAME = "expert_account";
    private static final String KEY_USER_INFO = "user_info";

    private static volatile ExpertAccountProvider instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private ExpertAccount account;

    private ExpertAccountProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        account = read();
    }

    public static ExpertAccountProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ExpertAccountProvider.class) {
                if (instance == null) {
                    instance = new ExpertAccountProvider(context);
                }
            }
        }
        return instance;
    }

    private ExpertAccount read() {
        String json = preferences.getString(KEY_USER_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, ExpertAccount.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Replaces the stored profile; null clears it.
     */
    public synchronized void saveAccount(ExpertAccount expertAccount) {
        account = expertAccount;
        if (expertAccount == null) {
            preferences.edit().remove(KEY_USER_INFO).apply();
        } else {
            preferences.edit().putString(KEY_USER_INFO, gson.toJson(expertAccount)).apply();
        }
    }

    /**
     * The stored profile, or an empty one (all fields null) when none is stored, so its fields
     * can be read without a null check.
     */
    public synchronized ExpertAccount getAccount() {
        return account != null ? account : new ExpertAccount();
    }

    public ExpertAccount getUserInfo() {
        return getAccount();
    }

    /**
     * True when a profile with an expert name is stored.
     */
    public synchronized boolean isLogin() {
        return account != null && !TextUtils.isEmpty(account.expertsName);
    }
}
