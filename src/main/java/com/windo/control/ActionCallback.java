package com.windo.control;

/**
 * Receives a dialog's or popup's actions. The meaning of {@code action} and {@code params} is set
 * by the sender (for ConfirmDialog, 0 is confirm and 1 is cancel). Returning true lets the sender
 * close itself; false keeps it open.
 */
public interface ActionCallback {
    boolean onAction(int action, Object... params);
}
