package com.android.inputmethod.theme;

import com.android.inputmethod.keyboard.glEffect.GLEffect;

/**
 * Stand-in for the host keyboard's theme: here only its GL effect.
 */
public class Theme {
    private final GLEffect effect;

    public Theme(GLEffect effect) {
        this.effect = effect;
    }

    public GLEffect getEffect() {
        return effect;
    }
}
