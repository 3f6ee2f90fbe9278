/*
 * Holds a code, a message and a list of serializable DataListBean entries. Each entry stores its
 * multiple as text, and getMul turns that text into an int, defaulting to 1.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GuessGameMultiple implements Serializable {

    private String code;
    private String message;
    private List<DataListBean> dataList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable{

        private String multiple;

        /**
         * Declaring this constructor removes the implicit no-argument one, so every instance has
         * to be created with a multiple string.
         */
        public DataListBean(String multiple) {
            this.multiple = multiple;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", and both give 1. Otherwise
         * Integer.valueOf parses the text, so "5" gives 5, while "x", " 5" or a value beyond int
         * range throws NumberFormatException.
         */
        public int getMul() {
            return TextUtils.isEmpty(multiple) ? 1 : Integer.valueOf(multiple);
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }
    }
}
