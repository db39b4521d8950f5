package com.android.inputmethod.theme;

/**
 * Stand-in for the host keyboard's theme load callback: called once the theme being loaded is ready.
 */
public interface ThemeLoadListener {
    void playDemoTyping();
}
