package com.android.inputmethod.subtype;

import android.content.Context;
import android.view.inputmethod.InputMethodSubtype;

import com.cmcm.keyboard.attr.KeyboardBaseHolder;

/**
 * Stand-in for the host keyboard's subtype manager: the current subtype is the one the keyboard base finds for
 * the device's locale.
 */
public final class SubtypeManager {
    private static InputMethodSubtype currentSubtype;

    public static void init(Context context) {
        String locale = context.getResources().getConfiguration().getLocales().get(0).toString();
        currentSubtype = KeyboardBaseHolder.getBase().findSubtype(locale, "qwerty");
    }

    static InputMethodSubtype getCurrentSubtype() {
        return currentSubtype;
    }
}
