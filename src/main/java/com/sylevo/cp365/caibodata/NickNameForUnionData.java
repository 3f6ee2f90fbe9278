package com.sylevo.cp365.caibodata;

/**
 * Reply to setting the nickname of a third-party (union) login. code "0" means done.
 */
public class NickNameForUnionData {
    public String code;
    public String msg;
    public String accesstoken;
    public String userId;
    public String user_name;
    public String nick_name;
    public String mid_image;
}
