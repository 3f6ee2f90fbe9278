package com.sylevo.common.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request of the old request stack: a command number, which is also the number the reply is
 * handed back under, and its named parameters in sending order.
 */
public class RequestBuilder {

    /**
     * Change password; the reply carries a ResultData whose status is 1 on success.
     */
    public static final int CHANGE_PASSWORD = 1105;

    private final int command;
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder(int command) {
        this.command = command;
    }

    public static RequestBuilder changePassword(String userId, String sessionId, String oldPassword, String newPassword) {
        return new RequestBuilder(CHANGE_PASSWORD)
                .param("userId", userId)
                .param("sessionId", sessionId)
                .param("oldPassword", oldPassword)
                .param("newPassword", newPassword);
    }

    public RequestBuilder param(String name, String value) {
        params.put(name, value == null ? "" : value);
        return this;
    }

    public int getCommand() {
        return command;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
