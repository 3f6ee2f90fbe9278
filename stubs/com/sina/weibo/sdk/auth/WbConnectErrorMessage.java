// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.WbConnectErrorMessage): why an authorize
// failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
