/*
 * A touch effect whose target is a TrailEffectView built with the keyboard base's context. It also
 * holds a one-way flag that callers read to decide whether keys may scatter.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchEffect;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.keyboard.glEffect.view.TrailEffectView;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;

/**
 * 手势轨迹图层：它的目标是轨迹view；轨迹加载失败时不再散开按键
 */
public class ScatterHost extends TouchEffect {
    /**
     * Starts true; cancelScatter turns it off, and nothing here turns it back on.
     */
    private boolean scatterEnabled = true;

    public ScatterHost(SpriteGroup group, LayerConfig config) {
        super(group, config);
        setTarget(new TrailEffectView(this, KeyboardBaseHolder.getBase().getContext()));
    }

    public GLEffectView getRenderer() {
        // Has no view of its own; it asks the parent of its context for that parent's renderer.
        return getContext().getParent().getRenderer();
    }

    public void cancelScatter() {
        scatterEnabled = false;
    }

    public boolean isScatterEnabled() {
        return scatterEnabled;
    }
}
