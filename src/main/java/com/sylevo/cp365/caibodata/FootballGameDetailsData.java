/*
 * Describes one guess order: the stake, bonus amount, bonus status code with its explanation text,
 * and a content list with one entry per match in the order. Each match entry carries its league,
 * team names, handcap, betting, score, result and is_hit, all kept as text. Nothing is derived
 * here; screens read the status and per-match values directly.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One guess order: its state and the matches it holds.
 */
public class FootballGameDetailsData extends BaseStatus {
    private DetailsBean data;

    public DetailsBean getData() {
        return data;
    }

    /**
     * bonus_status "0" means not drawn yet.
     */
    public static class DetailsBean {
        private String amount;
        private String bonus_amount;
        /**
         * Compare as a string; bonus_status_explain carries the text to show for whatever value
         * arrives here.
         */
        private String bonus_status;
        private String bonus_status_explain;
        private List<ContentBean> content;

        public String getAmount() {
            return amount;
        }

        public String getBonus_amount() {
            return bonus_amount;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public String getBonus_status_explain() {
            return bonus_status_explain;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One match of the order; no defaults are set, so a missing score or result stays null and
         * a screen must allow for it.
         */
        public static class ContentBean {
            private String cc_id;
            private String league_name;
            private String home_name;
            private String away_name;
            private String handcap;
            private String betting;
            private String score;
            private String result;
            private String is_hit;

            public String getCc_id() {
                return cc_id;
            }

            public String getLeague_name() {
                return league_name;
            }

            public String getHome_name() {
                return home_name;
            }

            public String getAway_name() {
                return away_name;
            }

            public String getHandcap() {
                return handcap;
            }

            public String getBetting() {
                return betting;
            }

            public String getScore() {
                return score;
            }

            public String getResult() {
                return result;
            }

            public String getIs_hit() {
                return is_hit;
            }
        }
    }
}
