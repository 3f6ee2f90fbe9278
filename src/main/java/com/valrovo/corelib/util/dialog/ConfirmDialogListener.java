package com.valrovo.corelib.util.dialog;

/**
 * Result of a confirm/cancel dialog: 1 for confirm, 2 for cancel. Closing the dialog with back
 * reports nothing.
 */
public interface ConfirmDialogListener {

    void onClick(int which);

    /**
     * What the dialogs call; passes the result on to onClick.
     */
    default void onResult(int which) {
        onClick(which);
    }
}
