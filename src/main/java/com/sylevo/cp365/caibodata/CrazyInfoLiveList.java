package com.sylevo.cp365.caibodata;

/**
 * Live rooms of a match; callers use the room entry only.
 */
public class CrazyInfoLiveList {
    /**
     * has_live "1" when a room is on; type "1" is a text live, "2" a video live.
     */
    public static class DataBean {
        private String has_live;
        private String type;

        public String getHas_live() {
            return has_live;
        }

        public String getType() {
            return type;
        }
    }
}
