/*
 * Holds a reply listing the upcoming matches of two teams, one list for the home team and one for
 * the guest team, both made of the same ListBean row type. No field has a setter, so every value
 * stays as it arrived, and data or either list stays null until it is filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Coming matches of both teams.
 */
public class MatchFutureData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> homeList;
        private List<ListBean> guestList;

        public List<ListBean> getHomeList() {
            return homeList;
        }

        public List<ListBean> getGuestList() {
            return guestList;
        }

        /**
         * differ is the number of days until the match.
         */
        public static class ListBean {
            private String matchTime;
            private String matchName;
            private String homeName;
            private String guestName;
            /**
             * differ is kept as text, so a caller that wants a day count must parse it; a
             * non-numeric value fails at that parse, not here.
             */
            private String differ;

            public String getMatchTime() {
                return matchTime;
            }

            public String getMatchName() {
                return matchName;
            }

            public String getHomeName() {
                return homeName;
            }

            public String getGuestName() {
                return guestName;
            }

            public String getDiffer() {
                return differ;
            }
        }
    }
}
