/*
 * On each point, starts a burst at the point's offset from the target's position: a touch at (120,
 * 80) on a target at (100, 50) bursts at (20, 30).
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.theme.ThemeAssets;

/**
 * 触摸粒子图层：在每个被接受的触摸点放一次粒子动画
 */
public class TouchSprite extends ParticleSprite {

    public TouchSprite(ThemeAssets theme, SpriteGroup group, LayerConfig config) {
        super(group, config);
    }

    @Override
    public void onPoint(float x, float y) {
        burst(x - getTarget().position().x, y - getTarget().position().y);
    }
}
