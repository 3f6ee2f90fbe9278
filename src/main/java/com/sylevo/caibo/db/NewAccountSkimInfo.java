package com.sylevo.caibo.db;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the account summary calls (getAccountInfo, getAccountSkimInfo): the account balance
 * and the server time, which recharge pages sign their links with. Fields are empty when the
 * body is not a JSON object or lacks them.
 */
public class NewAccountSkimInfo {
    public String accountBalance = "";
    public String mSystemTime = "";

    public static NewAccountSkimInfo parse(String header, String body) {
        NewAccountSkimInfo info = new NewAccountSkimInfo();
        if (body == null || !body.trim().startsWith("{")) {
            return info;
        }
        try {
            JSONObject json = new JSONObject(body);
            info.accountBalance = json.optString("accountBalance", json.optString("account_balance", ""));
            info.mSystemTime = json.optString("systemTime", json.optString("system_time", ""));
        } catch (JSONException e) {
            // not JSON: the fields stay empty
        }
        return info;
    }
}
