package com.sylevo.cp365.suixinbo.login.view;

/**
 * Result of the live (IM) account login (LiveLoginPresenter). Some screens name the calls
 * onPageShown / onLoginError; the defaults chain them.
 */
public interface LiveMemberListener {

    default void onLoginSuccess() {
        onPageShown();
    }

    default void onLoginFailed(String module, int errCode, String errMsg) {
        onLoginError(module, errCode, errMsg);
    }

    default void onPageShown() {
    }

    default void onLoginError(String module, int errCode, String errMsg) {
    }
}
