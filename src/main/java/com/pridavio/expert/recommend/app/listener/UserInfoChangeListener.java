package com.pridavio.expert.recommend.app.listener;

/**
 * Told when the cached expert user info ("user_info") was refreshed.
 */
public interface UserInfoChangeListener {
    void onUserInfochanged();
}
