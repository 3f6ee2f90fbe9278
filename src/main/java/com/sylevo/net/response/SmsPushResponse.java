package com.sylevo.net.response;

import com.sylevo.net.base.BaseResponse;

/**
 * Reply to the promotional SMS setting command. state is "1" when SMS push is on and "0" when it
 * is off.
 */
public class SmsPushResponse extends BaseResponse {

    private String state;

    public SmsPushResponse(int command, String code, String message, String state) {
        super(command, code, message);
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
