/*
 * Holds a competition round as groups of match rows, with every score, time and state kept as
 * text. Nothing here parses or checks the values; callers walk the nested lists through the
 * getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Matches of a competition round, in groups.
 */
public class ZhongChaoMatchData extends BaseStatus {
    /**
     * This field has no initializer, so it stays null unless the reply supplies it; check it
     * before iterating the groups.
     */
    private List<MatchesBean> matches;

    public List<MatchesBean> getMatches() {
        return matches;
    }

    public static class MatchesBean {
        /**
         * These are the rows of one group, and the same null rule holds when a group carries no
         * matchArray.
         */
        private List<MatchArrayBean> matchArray;

        public List<MatchArrayBean> getMatchArray() {
            return matchArray;
        }

        /**
         * matchDate is "yyyy-MM-dd HH:mm:ss"; matchStatus "0" means not started.
         */
        public static class MatchArrayBean {
            private String playId;
            private String matchDate;
            private String matchStatus;
            private String hostName;
            private String guestName;
            private String hostImage;
            private String guestImage;
            /**
             * Goals are text, so any sum or comparison needs a parse that copes with text that is
             * not a number.
             */
            private String hostGoal;
            private String guestGoal;
            /**
             * Team page addresses, one per side, kept beside the picture addresses above.
             */
            private String hostTeamMsgUrl;
            private String guestTeamMsgUrl;

            public String getPlayId() {
                return playId;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public String getMatchStatus() {
                return matchStatus;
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

            public String getHostGoal() {
                return hostGoal;
            }

            public String getGuestGoal() {
                return guestGoal;
            }

            public String getHostTeamMsgUrl() {
                return hostTeamMsgUrl;
            }

            public String getGuestTeamMsgUrl() {
                return guestTeamMsgUrl;
            }
        }
    }
}
