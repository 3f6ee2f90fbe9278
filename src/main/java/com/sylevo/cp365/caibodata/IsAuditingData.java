/*
 * Holds a code, a message, two String flags and a DataBean that has no members.
 */
package com.sylevo.cp365.caibodata;

public class IsAuditingData {

    private DataBean data;
    private String code;
    /**
     * is_comment and is_find are Strings, so callers compare text instead of testing a boolean.
     * Each one is null until set.
     */
    private String is_comment;
    private String is_find;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public String getIs_find() {
        return is_find;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_find(String is_find) {
        this.is_find = is_find;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declares no fields or methods, so an instance carries no data, and getData() can only show
     * whether one was set.
     */
    public static class DataBean {
    }
}
