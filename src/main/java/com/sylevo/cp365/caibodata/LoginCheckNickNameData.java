package com.sylevo.cp365.caibodata;

/**
 * Reply of checking a login name; status only.
 */
public class LoginCheckNickNameData extends BaseStatus {
}
