package com.sylevo.net.base;

/**
 * Base of the old request stack's replies: the command number the reply answers, the server's
 * result code and its message.
 */
public class BaseResponse {

    private int command;
    private String code;
    private String message;

    public BaseResponse(int command, String code, String message) {
        this.command = command;
        this.code = code;
        this.message = message;
    }

    public int getCommand() {
        return command;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
