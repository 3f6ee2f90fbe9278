package com.sylevo.cp365.caibodata;

/**
 * Reply of the share report; nothing but the status.
 */
public class BaseData extends BaseStatus {
}
