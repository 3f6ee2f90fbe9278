/*
 * Holds the reply for one match's betting figures, made of the status from BaseStatus plus a
 * single DataBean. Every value stays the String the server sent, so a caller splits a zq_ or lq_
 * value on commas and parses each entry as a number itself.
 */
package com.sylevo.cp365.caibodata;

/**
 * Bet counts and popularity of one match. The zq_ (football) and lq_ (basketball) values are
 * comma-separated, one figure per outcome.
 */
public class BetAndChance extends BaseStatus {
    /**
     * No setter exists, so only deserialization fills this field, and it stays null when the reply
     * carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count_people;
        private String zq_total_count;
        private String zq_my_count;
        private String zq_chance;
        private String lq_total_count;
        private String lq_my_count;
        private String lq_chance;

        public String getCount_people() {
            return count_people;
        }

        public String getZq_total_count() {
            return zq_total_count;
        }

        public String getZq_my_count() {
            return zq_my_count;
        }

        public String getZq_chance() {
            return zq_chance;
        }

        public String getLq_total_count() {
            return lq_total_count;
        }

        public String getLq_my_count() {
            return lq_my_count;
        }

        public String getLq_chance() {
            return lq_chance;
        }
    }
}
