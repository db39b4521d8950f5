/*
 * With labelRatio 0.6, a key 100 pixels high gets a label 60 pixels high.
 */
package com.android.inputmethod.keyboard.preview;

/**
 * 预览文字相对按键高度的大小
 */
public class PreviewLayoutInfo {
    public float labelRatio = 0.6f;
}
