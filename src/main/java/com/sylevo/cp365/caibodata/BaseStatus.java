package com.sylevo.cp365.caibodata;

/**
 * Plain status reply: a String code ("0000" means success for most calls) and a message.
 * Replies that carry more than that extend it.
 */
public class BaseStatus {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
