package com.sylevo.cp365.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sylevo.cp365.caibodata.Account;


/**
 * The account store: keeps the logged-in account, saved as JSON in its own preferences file so it
 * survives a restart. One instance is shared through the application component.
 */
public class AccountStore {

    private static final String PREFS_NAME = "account_store";
    private static final String KEY_CURRENT = "current_account_json";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private Account currentAccount;
    private boolean loaded;

    public AccountStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the account and makes it the current one; null logs the current account out.
     */
    public synchronized void saveAccount(Account account) {
        currentAccount = account;
        loaded = true;
        if (account == null) {
            preferences.edit().remove(KEY_CURRENT).apply();
        } else {
            preferences.edit().putString(KEY_CURRENT, gson.toJson(account)).apply();
        }
    }

    public void save(Account account) {
        saveAccount(account);
    }

    public void setCurrentAccount(Account account) {
        saveAccount(account);
    }

    public void setUserInfo(Account account) {
        saveAccount(account);
    }

    /**
     * Returns the logged-in account, or null when nobody is logged in.
     */
    public synchronized Account getCurrentAccount() {
        if (!loaded) {
            loaded = true;
            String json = preferences.getString(KEY_CURRENT, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    currentAccount = gson.fromJson(json, Account.class);
                } catch (RuntimeException e) {
                    currentAccount = null;
                }
            }
        }
        return currentAccount;
    }

    /**
     * Changes fields of the current account. Each entry is "name,value"; the name is matched
     * against the account's field names without regard to case (so "isbindmobile" sets
     * isBindMobile). Entries naming no field are ignored, as is the call when nobody is logged in.
     */
    public synchronized void updateAccount(String[] fields) {
        Account account = getCurrentAccount();
        if (account == null || fields == null) {
            return;
        }
        JsonObject json = gson.toJsonTree(account).getAsJsonObject();
        for (String field : fields) {
            if (field == null) {
                continue;
            }
            int comma = field.indexOf(',');
            if (comma <= 0) {
                continue;
            }
            String name = field.substring(0, comma).trim();
            String value = field.substring(comma + 1);
            String target = findField(name);
            if (target == null) {
                continue;
            }
            JsonElement old = json.get(target);
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) {
                json.add(target, new JsonPrimitive("1".equals(value) || "true".equalsIgnoreCase(value)));
            } else {
                json.addProperty(target, value);
            }
        }
        saveAccount(gson.fromJson(json, Account.class));
    }

    private static String findField(String name) {
        for (Class<?> type = Account.class; type != null && type != Object.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name)) {
                    return field.getName();
                }
            }
        }
        return null;
    }

    /**
     * Forgets the current account (logout).
     */
    public void clear() {
        saveAccount(null);
    }
}
