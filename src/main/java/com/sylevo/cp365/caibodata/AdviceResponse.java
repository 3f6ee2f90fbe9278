package com.sylevo.cp365.caibodata;

/**
 * Reply of sending feedback; status only.
 */
public class AdviceResponse extends BaseStatus {
}
