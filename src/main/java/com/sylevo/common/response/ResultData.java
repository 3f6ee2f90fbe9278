package com.sylevo.common.response;

/**
 * Reply of the old request stack for a command that only reports an outcome. status is 1 on
 * success and 2 when the server refused the request; message is the server's text, if any.
 */
public class ResultData {

    public int status;
    public String message;

    public ResultData(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
