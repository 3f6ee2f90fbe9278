/*
 * Describes daily sign-in: top-level fields give the streak, today's weekday and gain and
 * tomorrow's amount, while data holds one row per weekday and goldBox one row per streak box. All
 * values, flags included, are strings, so checks must compare against text such as "1" rather than
 * numbers. Nothing here computes anything; screens read the getters and decide what to highlight.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Daily sign-in state: the week's days, the gold boxes for consecutive days and today's gain.
 * currentDayIsGain is "1" when today's gold was taken, "0" when not.
 */
public class EverydayLoginBean extends BaseStatus {
    private String continueLoginDays;
    private String currentDayGainAmount;
    /**
     * Compare as a string; any text other than "1" or "0", or null, matches neither case.
     */
    private String currentDayIsGain;
    private String currentDayOfWeek;
    private String tomorrowGainedMoney;
    private List<DataBean> data;
    private List<GoldBoxBean> goldBox;

    public String getContinueLoginDays() {
        return continueLoginDays;
    }

    public String getCurrentDayGainAmount() {
        return currentDayGainAmount;
    }

    public String getCurrentDayIsGain() {
        return currentDayIsGain;
    }

    public String getCurrentDayOfWeek() {
        return currentDayOfWeek;
    }

    public String getTomorrowGainedMoney() {
        return tomorrowGainedMoney;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<GoldBoxBean> getGoldBox() {
        return goldBox;
    }

    /**
     * One weekday row; its gainType and getGodCoinType are string flags in the same form as those
     * of GoldBoxBean.
     */
    public static class DataBean {
        private String dayOfWeek;
        private String goldCoin;
        private String gainType;
        private String getGodCoinType;

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getGainType() {
            return gainType;
        }

        public String getGetGodCoinType() {
            return getGodCoinType;
        }
    }

    /**
     * getGodCoinType "1" means taken, gainType "1" means it can be taken.
     */
    public static class GoldBoxBean {
        /**
         * The streak length this box belongs to, as text; parse it before any numeric comparison.
         */
        private String loginDays;
        private String goldCoin;
        private String gainType;
        private String getGodCoinType;

        public String getLoginDays() {
            return loginDays;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getGainType() {
            return gainType;
        }

        public String getGetGodCoinType() {
            return getGodCoinType;
        }
    }
}
