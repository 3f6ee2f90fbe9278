package com.sylevo.cp365.caibodata;

/**
 * Reply of receiving a step fragment; status only.
 */
public class ReceiveFragment extends BaseStatus {
}
