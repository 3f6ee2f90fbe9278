package com.sylevo.cp365.caibodata;

/**
 * Identity (real-name, mobile, bank) of the user after a password check. code 0 means the
 * password was right, 1 that it was wrong.
 */
public class GetAuthenticationData {
    public int code;
    public String true_name;
    public String user_id_card;
    public String mobile;
    public String nick_name;
    public String bankNo;
    public String bankName;
    public String bankBindStatus;
    public String bank_address;
}
