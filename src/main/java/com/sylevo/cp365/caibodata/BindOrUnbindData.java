package com.sylevo.cp365.caibodata;

/**
 * Reply of binding or unbinding a third-party account; status only.
 */
public class BindOrUnbindData extends BaseStatus {
}
