package com.android.inputmethod.theme;

/**
 * Stand-in for the host keyboard's theme change callback.
 */
public interface ThemeChangeListener {
    void onThemeChanged();
}
