package com.sylevo.cp365.caibodata;

/**
 * SMS code reply. Unlike most replies the success flag is in status ("0000").
 */
public class GetVerifiCodeData {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
