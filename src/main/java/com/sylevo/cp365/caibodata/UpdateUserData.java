package com.sylevo.cp365.caibodata;

/**
 * Profile update reply: result is "succ" on success.
 */
public class UpdateUserData {
    public String result;
}
