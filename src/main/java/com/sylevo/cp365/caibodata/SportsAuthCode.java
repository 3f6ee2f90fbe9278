package com.sylevo.cp365.caibodata;

/**
 * Reply of requesting an auth code; status only.
 */
public class SportsAuthCode extends BaseStatus {
}
