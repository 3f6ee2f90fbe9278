package com.sylevo.cp365.caibodata;

/**
 * Number of unread messages of the user.
 */
public class UnreadMsgCount extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
