/*
 * Behaves exactly as SimpleSprite does: a plane sized to the layer's frame width and height.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;

/**
 * 删除键图层：图层的一张图
 */
public class DeleteSprite extends SimpleSprite {

    public DeleteSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
    }
}
