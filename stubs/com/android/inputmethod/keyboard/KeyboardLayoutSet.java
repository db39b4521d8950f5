package com.android.inputmethod.keyboard;

/**
 * Stand-in for the host keyboard's set of keyboards built for one subtype; the preview has only the alphabet one.
 */
public class KeyboardLayoutSet {
    private final Keyboard alphabet;

    KeyboardLayoutSet(Keyboard alphabet) {
        this.alphabet = alphabet;
    }

    public Keyboard getKeyboard(int elementId) {
        return alphabet;
    }
}
