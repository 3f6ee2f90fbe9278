/*
 * Mutable holder for a ranking result: a code, a message and a month as text, one MyRankBean entry
 * and a list of DataListBean entries. Every field starts null and changes only through its setter,
 * with no checks. Callers must therefore handle null for each value, including an unset dataList.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LeaderBoardData {

    private String code;
    private String message;
    private String month;
    private MyRankBean myRank;
    /**
     * Entries keep the list's own order; nothing here sorts them by rank.
     */
    private List<DataListBean> dataList;

    public String getCode() {
        return code;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public String getMonth() {
        return month;
    }

    public MyRankBean getMyRank() {
        return myRank;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMonth(String month) {
        this.month = month;
    }


    public void setMyRank(MyRankBean myRank) {
        this.myRank = myRank;
    }

    /**
     * One list entry; rank and gold are kept as text, so comparing them as strings puts "10"
     * before "9", and any numeric ordering needs parsing first.
     */
    public static class DataListBean {

        private String nick_name;
        private String gold;
        private String mid_image;
        private String rank;

        public String getGold() {
            return gold;
        }

        public String getMid_image() {
            return mid_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRank() {
            return rank;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setMid_image(String mid_image) {
            this.mid_image = mid_image;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    /**
     * Has the same four fields as DataListBean but is a separate type, so an entry of one cannot
     * be assigned to the other without copying each field.
     */
    public static class MyRankBean {

        private String nick_name;
        private String gold;
        private String mid_image;
        private String rank;

        public String getGold() {
            return gold;
        }

        public String getMid_image() {
            return mid_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRank() {
            return rank;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setMid_image(String mid_image) {
            this.mid_image = mid_image;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
