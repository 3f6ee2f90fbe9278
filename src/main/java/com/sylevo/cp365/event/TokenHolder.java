/*
 * Holds a token string fixed at construction and returned by getToken.
 */
package com.sylevo.cp365.event;

public class TokenHolder {
    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
