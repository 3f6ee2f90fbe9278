package com.sylevo.cp365.caibodata;

/**
 * Follow-order list; callers only name its item type.
 */
public class GendanListInfo {
    public static class DataEntity {
    }
}
