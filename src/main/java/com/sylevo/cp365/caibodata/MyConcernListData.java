/*
 * Holds one page of user rows for a follow list, each with profile text and the follow flag.
 * isfollow is the only field with a setter, so a row's flag can be changed in place while every
 * other field stays as received.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Users the user follows (or fans). isfollow "1" when followed; grade marks verified users.
 */
public class MyConcernListData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String nickName;
        private String head;
        private String sex;
        private String grade;
        private String autograph;
        private String isfollow;

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHead() {
            return head;
        }

        public String getSex() {
            return sex;
        }

        public String getGrade() {
            return grade;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getIsfollow() {
            return isfollow;
        }

        /**
         * Takes any string, null included; nothing checks it against the "1" form that marks a
         * followed user.
         */
        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }
    }
}
