package com.sylevo.cp365.caibodata;

/**
 * An order row; callers only name the type.
 */
public class OrderListInfo {
}
