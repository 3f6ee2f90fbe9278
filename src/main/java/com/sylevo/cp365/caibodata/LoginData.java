package com.sylevo.cp365.caibodata;

/**
 * Password-login reply. code "0" means logged in; msg carries the reason otherwise.
 */
public class LoginData {
    public String code;
    public String msg;
    public String accesstoken;
    public String sessionId;
    public UserInfo userInfo;
}
