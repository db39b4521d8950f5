/*
 * Tracks whether the keyboard view has a positive size and holds the view to redraw; subclasses
 * supply draw. Only the width and height passed to onLayout decide whether previews are enabled.
 */
package com.android.inputmethod.keyboard.preview;

import android.graphics.Canvas;
import android.view.View;

/**
 * 画在键盘view上的一层预览：键盘布局后才可用，需要重画时让它所在的view重画
 */
public abstract class PreviewBase {
    private View view;
    private boolean laidOut;

    public void setView(View view) {
        this.view = view;
    }

    public boolean isPreviewEnabled() {
        return laidOut;
    }

    public void invalidateView() {
        // Asking for a redraw before setView has been called does nothing.
        if (view != null) {
            view.invalidate();
        }
    }

    public void onLayout(int[] proximityCharsArray, int keyboardViewWidth, int keyboardViewHeight) {
        // Both sizes must be above zero: a 1080 by 0 layout leaves previews disabled.
        laidOut = keyboardViewWidth > 0 && keyboardViewHeight > 0;
    }

    public abstract void draw(Canvas canvas);

    public void release() {
    }
}
