package com.sylevo.cp365.suixinbo.login.view;

/**
 * Told when a swipe clears the room's overlay views off the video and when it brings them back.
 */
public interface ClearScreenListener {
    void onClearScreen();

    void onRestoreScreen();
}
