package com.sylevo.cp365.caibodata;

/**
 * SMS-code login reply; like LoginData plus activityGold, the gold granted by a running
 * activity ("0" when none).
 */
public class FastLoginData {
    public String code;
    public String msg;
    public String accesstoken;
    public String sessionId;
    public String activityGold;
    public UserInfo userInfo;
}
