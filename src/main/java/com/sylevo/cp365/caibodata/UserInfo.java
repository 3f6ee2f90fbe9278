/*
 * Holds the user block of a login reply in public fields with no methods, so callers read and
 * write the fields directly.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * User block of a login reply; field names are the server's keys.
 */
public class UserInfo implements Serializable {
    public String id;
    public String user_name;
    public String nick_name;
    public String true_name;
    public String id_number;
    public String mobile;
    public String image;
    public String big_image;
    public String mid_image;
    public String sma_image;
    public String unionStatus;
    public String register_source;
    public String authentication;
    public String isbindmobile;
    public String sex;

    /**
     * Fixed at 1 so that instances serialized earlier stay readable after the class changes, as
     * long as the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;

}
