package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * The logged-in user, filled from a login reply and kept by the account store. Flags are
 * Strings as the server sends them; "1" means set.
 */
public class Account implements Serializable {
    public String userId;
    public String userName;
    public String nickName;
    public String trueName;
    public String identitynumber;
    public String mobile;
    public String image;
    public String big_img;
    public String mid_image;
    public String small_image;
    public String unionStatus;
    public String register_source;
    public String authentication;
    public String isBindMobile;
    public String sex;

    private static final long serialVersionUID = 1L;

    public boolean isBindMobile() {
        return "1".equals(isBindMobile);
    }

    public boolean isAuthentication() {
        return "1".equals(authentication);
    }
}
