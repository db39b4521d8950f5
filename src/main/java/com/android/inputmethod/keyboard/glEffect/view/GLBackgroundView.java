/*
 * Adds only updateBackground to GLEffectView; its four constructors pass straight through.
 * updateBackground calls invalidate directly, so, unlike requestRender, it is not held back while
 * a transaction is open.
 */
package com.android.inputmethod.keyboard.glEffect.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 键盘背景的GL特效view
 */
public class GLBackgroundView extends GLEffectView {

    public GLBackgroundView(Context context) {
        super(context);
    }

    public GLBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GLBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 重新绘制背景
     */
    public void updateBackground() {
        invalidate();
    }
}
