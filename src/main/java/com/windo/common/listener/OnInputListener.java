package com.windo.common.listener;

/**
 * Told about each action on an input pad; params depend on the action.
 */
public interface OnInputListener {
    void onInput(int action, Object... params);
}
