package com.android.inputmethod.theme.custom;

import android.graphics.drawable.StateListDrawable;

import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.theme.Theme;

/**
 * Stand-in for the host keyboard's user-made theme: a theme with its own key preview background.
 */
public class CustomTheme extends Theme {
    private final StateListDrawable keyPreviewBackground;

    public CustomTheme(GLEffect effect, StateListDrawable keyPreviewBackground) {
        super(effect);
        this.keyPreviewBackground = keyPreviewBackground;
    }

    public StateListDrawable getKeyPreviewBackground() {
        return keyPreviewBackground;
    }
}
