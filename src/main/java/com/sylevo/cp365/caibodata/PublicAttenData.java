/*
 * Holds a response made of a code, a message, an is_public_number String, and a PublicBean whose
 * only field is is_focus. Both flags are Strings rather than booleans, so their meaning depends on
 * the values callers compare them against; nothing here interprets them.
 */
package com.sylevo.cp365.caibodata;

public class PublicAttenData {
    private String code;
    private String message;
    private String is_public_number;
    private PublicBean data;

    public String getCode () {
        return code;
    }

    public String getMessage () {
        return message;
    }

    public String getIs_public_number () {
        return is_public_number;
    }

    public PublicBean getData () {
        return data;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public void setIs_public_number (String is_public_number) {
        this.is_public_number = is_public_number;
    }

    public void setData (PublicBean data) {
        this.data = data;
    }

    public static class PublicBean {
        private String is_focus;

        public String getIs_focus () {
            return is_focus;
        }

        public void setIs_focus (String is_focus) {
            this.is_focus = is_focus;
        }
    }
}
