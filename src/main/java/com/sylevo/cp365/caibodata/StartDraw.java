package com.sylevo.cp365.caibodata;

/**
 * Result of one wheel draw: the prize key and the draws left. Success flag in status ("0000").
 */
public class StartDraw {
    private String status;
    private String message;
    private String key;
    private String number;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getKey() {
        return key;
    }

    public String getNumber() {
        return number;
    }
}
