/*
 * Holds the reply that names a live room's chat group; check data for null before reading groupID
 * from it.
 */
package com.sylevo.cp365.caibodata;

/**
 * Chat group of a live room.
 */
public class LiveGroupId extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupID;

        public String getGroupID() {
            return groupID;
        }
    }
}
