package com.android.inputmethod.theme;

/**
 * Stand-in for the host keyboard's keyboard theme: the colour and width of the gesture preview it paints.
 */
public class KeyboardTheme {
    public int gesturePreviewColor = 0xFF29B6F6;
    public float gesturePreviewWidth = 8f;
}
