package com.android.inputmethod.keyboard.utils;

import android.content.res.Resources;

/**
 * Stand-in for the host keyboard's size rules: the keyboard is as wide as the screen and four rows of 54dp high.
 */
public final class KeyboardSizeUtils {
    private static final int ROW_HEIGHT_DP = 54;
    private static final int ROWS = 4;

    public static int getKeyboardWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getKeyboardHeight(Resources resources) {
        return Math.round(ROWS * ROW_HEIGHT_DP * resources.getDisplayMetrics().density);
    }
}
