/*
 * Holds a list of priced options under a code and message; each option pairs an RMB string and a
 * GOLD string with a goods id and a selected flag. The outer class and DataBean both implement
 * Serializable, so an instance and its items can be written through Java serialization, provided
 * the list object itself is serializable.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class RechargeValueBean implements Serializable{

    private String code;
    private String message;
    private List<DataBean> dataList_a;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getDataList_a() {
        return dataList_a;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDataList_a(List<DataBean> dataList_a) {
        this.dataList_a = dataList_a;
    }

    public static class DataBean implements Serializable {
        private String RMB;
        private String GOLD;
        private String goodID;
        /**
         * This is a plain per-item flag that defaults to false. Nothing here clears the other
         * items when one is set, so keeping a single selection is up to the caller.
         */
        private boolean selected;

        /**
         * This is the only constructor and takes RMB then GOLD, so no no-argument DataBean exists.
         * goodID stays null and selected stays false until they are set.
         */
        public DataBean(String rmb,String gold){
            this.RMB = rmb;
            this.GOLD = gold;
        }

        public String getGOLD() {
            return GOLD;
        }

        public String getGoodID() {
            return goodID;
        }

        public String getRMB() {
            return RMB;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setGOLD(String GOLD) {
            this.GOLD = GOLD;
        }

        public void setGoodID(String goodID) {
            this.goodID = goodID;
        }

        public void setRMB(String RMB) {
            this.RMB = RMB;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
