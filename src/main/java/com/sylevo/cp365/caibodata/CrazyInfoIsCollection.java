/*
 * The answer sits one level down, in data.is_collection as a String, and data stays null when the
 * reply omits it.
 */
package com.sylevo.cp365.caibodata;

/**
 * Whether the user collected a post.
 */
public class CrazyInfoIsCollection extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_collection;

        public String getIs_collection() {
            return is_collection;
        }
    }
}
