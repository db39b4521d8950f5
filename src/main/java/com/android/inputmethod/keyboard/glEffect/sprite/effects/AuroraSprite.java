/*
 * Uses SimpleSprite unchanged, as a plane sized by the layer's frame width and height.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;

/**
 * 极光图层：图层的一张图
 */
public class AuroraSprite extends SimpleSprite {

    public AuroraSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
    }
}
