/*
 * Adds nothing to SimpleSprite: this layer is a plane of the layer's frame width and height.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;

/**
 * 区域图层：图层的一张图
 */
public class AreaSprite extends SimpleSprite {

    public AreaSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
    }
}
