package com.sylevo.cp365.caibodata;

/**
 * Reply of completing the profile; status only.
 */
public class CompleteInfoData extends BaseStatus {
}
