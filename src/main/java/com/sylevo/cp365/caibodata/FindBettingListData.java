/*
 * Holds the open two-option bets, each with its issue, title, time, draw status and, for both
 * options, a name and three totals kept as text. The amount and count totals have setters so a
 * screen can overwrite them in place with new text without building a new entry; the three int
 * fields are purely client-side selection state.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Open two-option bets. Totals are texts with a unit suffix. select, showMySelected and
 * mySelectedCount are view state (0 none, 1 option A, 2 option B).
 */
public class FindBettingListData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Option A and option B share one layout; when one side's totals are replaced, the other
     * side's fields are left as they were.
     */
    public static class DataBean {
        private String issue;
        private String title;
        private String time;
        private String awardstatus;
        private String optionA;
        private String optionA_amount;
        private String optionA_float;
        private String optionA_num;
        private String optionB;
        private String optionB_amount;
        private String optionB_float;
        private String optionB_num;
        /**
         * Starts at 0, so a freshly built entry shows no pick until setSelect is called.
         */
        private int select;
        /**
         * Like select it starts at 0 and changes only through its setter.
         */
        private int showMySelected;
        /**
         * Also starts at 0; nothing in this class bounds it or ties it to select.
         */
        private int mySelectedCount;

        public String getIssue() {
            return issue;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getAwardstatus() {
            return awardstatus;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionA_amount() {
            return optionA_amount;
        }

        /**
         * Takes display text as is; the received totals carry a unit suffix, so a value written
         * without one shows differently.
         */
        public void setOptionA_amount(String optionA_amount) {
            this.optionA_amount = optionA_amount;
        }

        public String getOptionA_float() {
            return optionA_float;
        }

        public String getOptionA_num() {
            return optionA_num;
        }

        public void setOptionA_num(String optionA_num) {
            this.optionA_num = optionA_num;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionB_amount() {
            return optionB_amount;
        }

        public void setOptionB_amount(String optionB_amount) {
            this.optionB_amount = optionB_amount;
        }

        public String getOptionB_float() {
            return optionB_float;
        }

        public String getOptionB_num() {
            return optionB_num;
        }

        public void setOptionB_num(String optionB_num) {
            this.optionB_num = optionB_num;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getShowMySelected() {
            return showMySelected;
        }

        public void setShowMySelected(int showMySelected) {
            this.showMySelected = showMySelected;
        }

        public int getMySelectedCount() {
            return mySelectedCount;
        }

        public void setMySelectedCount(int mySelectedCount) {
            this.mySelectedCount = mySelectedCount;
        }
    }
}
