/*
 * Holds a reply with a code and a DataBean of goal figures: one GoalsLoseSumBean of host and guest
 * averages and a list of GoalsTotalBean rows. Unlike the other replies in this package it has no
 * message field. Every figure is text, so callers parse before doing arithmetic, and each level
 * from getData down may be null because no field is given a default.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TechnicalSideData {

    private String code;
    /**
     * The nested payload; stays null until setData is called or a parser fills it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A single summary object, not a list, so there is one set of host and guest averages per
         * reply.
         */
        private GoalsLoseSumBean goalsLoseSum;
        /**
         * One GoalsTotalBean per row; the list order is whatever the filler supplied, and nothing
         * here sorts it.
         */
        private List<GoalsTotalBean> goalsTotal;

        public GoalsLoseSumBean getGoalsLoseSum() {
            return goalsLoseSum;
        }

        public List<GoalsTotalBean> getGoalsTotal() {
            return goalsTotal;
        }

        public void setGoalsLoseSum(GoalsLoseSumBean goalsLoseSum) {
            this.goalsLoseSum = goalsLoseSum;
        }

        public void setGoalsTotal(List<GoalsTotalBean> goalsTotal) {
            this.goalsTotal = goalsTotal;
        }

        /**
         * Eight strings in two mirrored groups of four, guest and host, each with an average goal,
         * an average lose goal and a ratio for each of those. The lower-case l in names such as
         * guestAverageloseGoal is part of both the field and the accessor names, so any mapping by
         * name must use that exact spelling.
         */
        public static class GoalsLoseSumBean {

            private String guestAverageloseGoalRatio;
            private String guestAverageGoal;
            private String guestAverageloseGoal;
            private String guestAverageGoalRatio;
            private String hostAverageloseGoalRatio;
            private String hostAverageGoal;
            private String hostAverageloseGoal;
            private String hostAverageGoalRatio;

            public String getGuestAverageloseGoalRatio() {
                return guestAverageloseGoalRatio;
            }

            public String getGuestAverageGoal() {
                return guestAverageGoal;
            }

            public String getGuestAverageloseGoal() {
                return guestAverageloseGoal;
            }

            public String getGuestAverageGoalRatio() {
                return guestAverageGoalRatio;
            }

            public String getHostAverageloseGoalRatio() {
                return hostAverageloseGoalRatio;
            }

            public String getHostAverageGoal() {
                return hostAverageGoal;
            }

            public String getHostAverageloseGoal() {
                return hostAverageloseGoal;
            }

            public String getHostAverageGoalRatio() {
                return hostAverageGoalRatio;
            }

            public void setGuestAverageloseGoalRatio(String guestAverageloseGoalRatio) {
                this.guestAverageloseGoalRatio = guestAverageloseGoalRatio;
            }

            public void setGuestAverageGoal(String guestAverageGoal) {
                this.guestAverageGoal = guestAverageGoal;
            }

            public void setGuestAverageloseGoal(String guestAverageloseGoal) {
                this.guestAverageloseGoal = guestAverageloseGoal;
            }

            public void setGuestAverageGoalRatio(String guestAverageGoalRatio) {
                this.guestAverageGoalRatio = guestAverageGoalRatio;
            }

            public void setHostAverageloseGoalRatio(String hostAverageloseGoalRatio) {
                this.hostAverageloseGoalRatio = hostAverageloseGoalRatio;
            }

            public void setHostAverageGoal(String hostAverageGoal) {
                this.hostAverageGoal = hostAverageGoal;
            }

            public void setHostAverageloseGoal(String hostAverageloseGoal) {
                this.hostAverageloseGoal = hostAverageloseGoal;
            }

            public void setHostAverageGoalRatio(String hostAverageGoalRatio) {
                this.hostAverageGoalRatio = hostAverageGoalRatio;
            }
        }

        /**
         * Each row pairs a goal value with host and guest figures. hostGoal and hostSum, like
         * guestGoal and guestSum, are stored independently, and no relation between them is
         * checked here.
         */
        public static class GoalsTotalBean {

            private String goal;
            private String guestSum;
            private String guestGoal;
            private String hostGoal;
            private String hostSum;

            public String getGoal() {
                return goal;
            }

            public String getGuestSum() {
                return guestSum;
            }

            public String getGuestGoal() {
                return guestGoal;
            }

            public String getHostGoal() {
                return hostGoal;
            }

            public String getHostSum() {
                return hostSum;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public void setGuestSum(String guestSum) {
                this.guestSum = guestSum;
            }

            public void setGuestGoal(String guestGoal) {
                this.guestGoal = guestGoal;
            }

            public void setHostGoal(String hostGoal) {
                this.hostGoal = hostGoal;
            }

            public void setHostSum(String hostSum) {
                this.hostSum = hostSum;
            }
        }
    }
}
