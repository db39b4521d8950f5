package com.android.inputmethod.keyboard;

/**
 * Stand-in for the host keyboard's key action listener: told of each key the keyboard view types.
 */
public interface KeyboardActionListener {
    default void onCodeInput(int primaryCode, int x, int y) {
    }
}
