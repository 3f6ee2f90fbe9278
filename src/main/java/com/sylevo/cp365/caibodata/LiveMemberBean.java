/*
 * Holds a reply made of a code, a message and a list of members, each with an image link and a
 * nick name. Both classes implement Serializable so they can go through Java serialization. That
 * only works if the list object held in dataList is itself serializable.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class LiveMemberBean implements Serializable {

    private String code;
    private String message;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataListBean implements Serializable {

        /**
         * This is the only constructor, so the class has no no-argument constructor. Creating a
         * member means passing both values, and either one may be null.
         */
        public DataListBean(String imageURL, String nick_name) {
            this.imageURL = imageURL;
            this.nick_name = nick_name;
        }

        private String imageURL;
        private String nick_name;

        public String getImageURL() {
            return imageURL;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        @Override
        public String toString() {
            // Builds a new Gson on every call and prints the member as JSON, for example
            // {"imageURL":"u","nick_name":"n"}. Gson skips null fields by default, so a member
            // with no image prints only its nick name.
            return new Gson().toJson(this);
        }
    }
}
