package com.sylevo.cp365.caibodata;

/**
 * Guest registration reply: code "1" means the device got an unloginid.
 */
public class UnLoginData {
    public String code;
    public String unloginid;
}
