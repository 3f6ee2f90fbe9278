/*
 * Carries a single MobileResultBean holding a user's mobile and name strings.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class UserMobileBean implements Serializable {

    /**
     * Initialized to an empty MobileResultBean, so getResult() is non-null until setResult(null).
     */
    private MobileResultBean result = new MobileResultBean();

    public MobileResultBean getResult() {
        return result;
    }

    public void setResult(MobileResultBean result) {
        this.result = result;
    }

    /**
     * Static nested type, created without an outer instance; it implements Serializable
     * itself.
     */
    public static class MobileResultBean implements Serializable {

        /**
         * Neither field has an initializer or a check, so unset values read as null.
         */
        private String userMobile;
        private String userName;

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }

}
