/*
 * Carries the closing summary of a live room in one nested data object: the session length and the
 * counts of watchers, praises and bets, all kept as text and returned unchanged.
 */
package com.sylevo.cp365.caibodata;

/**
 * Summary shown when the host closes the live room.
 */
public class DropOutRoomData extends BaseStatus {
    /**
     * Null if no data block arrived; getData does not guard against that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String timeLength;
        private String watchnum;
        private String praisenum;
        private String bettnum;

        public String getTimeLength() {
            return timeLength;
        }

        public String getWatchnum() {
            return watchnum;
        }

        public String getPraisenum() {
            return praisenum;
        }

        public String getBettnum() {
            return bettnum;
        }
    }
}
