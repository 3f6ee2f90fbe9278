/*
 * Holds a ranking response as plain getter and setter objects: a top-level code and message, and a
 * DataBean that carries the ranked entries in list plus a separate user entry. No method computes
 * or checks anything, and each getter returns whatever its setter last stored. Every field is null
 * until set, so a caller walking getData() then getList() or getUser() has to check each level for
 * null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class RankingListData{

    /**
     * code and message are kept as strings, and no numeric or success value is derived from them
     * here.
     */
    private String code;
    /**
     * Null until setData is called, so a caller reaching into getData().getList() must guard this
     * level first.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * setList stores the reference it is given, not a copy, so later changes to that list show
         * through getList. Entries keep the order of the passed list.
         */
        private List<ListBean> list;
        /**
         * UserBean has the same five fields as ListBean but is a separate type, so a user entry
         * cannot be added to list without copying its fields into a ListBean.
         */
        private UserBean user;

        public List<ListBean> getList() {
            return list;
        }

        public UserBean getUser() {
            return user;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class ListBean {
            /**
             * amount is a string, so any sum or sort by amount has to parse it first.
             */
            private String amount;
            private String image;
            private String nickName;
            /**
             * rownum is a string, not an int. Ordering by it needs parsing, because as text "10"
             * sorts before "9".
             */
            private String rownum;
            private String userName;

            public String getAmount() {
                return amount;
            }

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRownum() {
                return rownum;
            }

            public String getUserName() {
                return userName;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRownum(String rownum) {
                this.rownum = rownum;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        public static class UserBean {
            private String amount;
            private String image;
            private String nickName;
            private String rownum;
            private String userName;

            public String getAmount() {
                return amount;
            }

            public String getImage() {
                return image;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRownum() {
                return rownum;
            }

            public String getUserName() {
                return userName;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRownum(String rownum) {
                this.rownum = rownum;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
