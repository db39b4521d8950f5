/*
 * padding starts at zero, and nothing here limits or changes it.
 */
package com.android.inputmethod.keyboard.preview;

/**
 * 预览里文字与预览边缘的距离
 */
public class PreviewAnchor {
    public int padding;
}
