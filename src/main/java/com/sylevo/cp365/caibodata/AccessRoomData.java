/*
 * Holds a response made of a code, a message and one nested DataBean record. Each level has plain
 * getters and setters with no checks or defaults, so any field never set stays null, and getData()
 * itself may return null.
 */
package com.sylevo.cp365.caibodata;

public class AccessRoomData {

    private String code;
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

    /**
     * Nested record of five string fields, all null until set. getData() returns this same object,
     * so changes made through it show in the outer object.
     */
    public static class DataBean {

        private String attention;
        private String charm;
        private String derailsId;
        private String id;
        private String remind;

        public String getAttention() {
            return attention;
        }

        public String getCharm() {
            return charm;
        }

        public String getDerailsId() {
            return derailsId;
        }

        public String getId() {
            return id;
        }

        public String getRemind() {
            return remind;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public void setCharm(String charm) {
            this.charm = charm;
        }

        public void setDerailsId(String derailsId) {
            this.derailsId = derailsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }
    }

    /**
     * Prints only code and message and leaves the nested record out; a null field is printed as
     * the text null.
     */
    @Override
    public String toString() {
        return "AccessRoomData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
