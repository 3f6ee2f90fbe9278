package com.sylevo.cp365.suixinbo.login.view;

/**
 * Listener of the live (IM) account's logout, and of a login screen's progress; each
 * implementer overrides the calls it cares about.
 */
public interface LoginView {

    default void onLogoutSuccess() {
    }

    default void onLogoutFailed() {
    }

    /** A login request went out. */
    default void onLoginStart() {
    }

    /** The login request finished, with success or not. */
    default void onLoginFinish() {
    }
}
