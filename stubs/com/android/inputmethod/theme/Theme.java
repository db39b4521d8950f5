package com.android.inputmethod.theme;

import com.android.inputmethod.keyboard.glEffect.GLEffect;

/**
 * Stand-in for the host keyboard's theme: its GL effect and its layer settings.
 */
public class Theme {
    private final GLEffect effect;
    private final ThemeLayerViewConfig layerConfig;

    public Theme(GLEffect effect) {
        this(effect, null);
    }

    public Theme(GLEffect effect, ThemeLayerViewConfig layerConfig) {
        this.effect = effect;
        this.layerConfig = layerConfig;
    }

    public GLEffect getEffect() {
        return effect;
    }

    public ThemeLayerViewConfig getLayerConfig() {
        return layerConfig;
    }
}
