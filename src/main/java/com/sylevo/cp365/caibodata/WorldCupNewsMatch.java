/*
 * Holds the matches listed on the cup news page, each with team names, team pictures, scores,
 * status, time and a live address. Every value is text with only a getter, so scores must be
 * parsed before any numeric use, and a caller reads match_status to decide how to show a row.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Matches shown on the cup news page. match_status "0" means not started.
 */
public class WorldCupNewsMatch extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String playId;
        private String group;
        private String hostName;
        private String guestName;
        private String hostImage;
        private String guestImage;
        /**
         * Scores are strings, and compared as text "10" comes before "2", so parse them before
         * comparing.
         */
        private String hostScore;
        private String guestScore;
        private String match_status;
        private String match_time;
        /**
         * liveUrl is kept as received; nothing here checks that it is set.
         */
        private String liveUrl;

        public String getPlayId() {
            return playId;
        }

        public String getGroup() {
            return group;
        }

        public String getHostName() {
            return hostName;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getHostImage() {
            return hostImage;
        }

        public String getGuestImage() {
            return guestImage;
        }

        public String getHostScore() {
            return hostScore;
        }

        public String getGuestScore() {
            return guestScore;
        }

        public String getMatch_status() {
            return match_status;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getLiveUrl() {
            return liveUrl;
        }
    }
}
