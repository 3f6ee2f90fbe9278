package com.sylevo.cp365.api.error;

/**
 * The server refused a call because the login is missing or has expired.
 */
public class LoginRequiredException extends RuntimeException {

    public LoginRequiredException(String message) {
        super(message);
    }
}
