/*
 * Carries league-table rows for the two teams of a match, split into a home list and a guest list.
 * GuestListBean adds nothing to HomeListBean, so both lists hold rows with the same five text
 * fields, and code that reads a row can treat either kind as a HomeListBean.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * League table rows of both teams (total, home and away rows).
 */
public class MatchIntegralData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeListBean> homeList;
        /**
         * Typed to the subclass, so this List<GuestListBean> cannot be passed where a
         * List<HomeListBean> is expected, even though the rows match; Java generics do not convert
         * between them.
         */
        private List<GuestListBean> guestList;

        public List<HomeListBean> getHomeList() {
            return homeList;
        }

        public List<GuestListBean> getGuestList() {
            return guestList;
        }

        public static class HomeListBean {
            private String ranking;
            private String playNum;
            /**
             * s_p_f_num and j_s_num are raw text; nothing here splits or parses them.
             */
            private String s_p_f_num;
            private String j_s_num;
            private String integral;

            public String getRanking() {
                return ranking;
            }

            public String getPlayNum() {
                return playNum;
            }

            public String getS_p_f_num() {
                return s_p_f_num;
            }

            public String getJ_s_num() {
                return j_s_num;
            }

            public String getIntegral() {
                return integral;
            }
        }

        /** The guest team's rows: the fields of HomeListBean. */
        public static class GuestListBean extends HomeListBean {
        }
    }
}
