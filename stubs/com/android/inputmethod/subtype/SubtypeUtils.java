package com.android.inputmethod.subtype;

import android.view.inputmethod.InputMethodSubtype;

/**
 * Stand-in for the host keyboard's subtype helpers.
 */
public final class SubtypeUtils {

    public static InputMethodSubtype getCurrentSubtype() {
        return SubtypeManager.getCurrentSubtype();
    }
}
