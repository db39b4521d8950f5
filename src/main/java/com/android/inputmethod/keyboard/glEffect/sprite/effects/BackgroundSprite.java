/*
 * Only calls the SimpleSprite constructor, so this layer is a plane of one frame's width and
 * height.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;

/**
 * 键盘背景图层：图层的一张图
 */
public class BackgroundSprite extends SimpleSprite {

    public BackgroundSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
    }
}
