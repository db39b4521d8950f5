package com.android.inputmethod.keyboard;

import android.view.inputmethod.InputMethodSubtype;

import java.util.List;

/**
 * Stand-in for the host keyboard's keyboard: the keys built for a subtype, and its size.
 */
public class Keyboard {
    public final InputMethodSubtype subtype;
    public final int width;
    public final int height;
    private final List<Key> keys;

    Keyboard(InputMethodSubtype subtype, int width, int height, List<Key> keys) {
        this.subtype = subtype;
        this.width = width;
        this.height = height;
        this.keys = keys;
    }

    public List<Key> getKeys() {
        return keys;
    }

    /** @return the key that types {@code code}, or null when the keyboard has none */
    public Key getKey(int code) {
        for (Key key : keys) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }
}
