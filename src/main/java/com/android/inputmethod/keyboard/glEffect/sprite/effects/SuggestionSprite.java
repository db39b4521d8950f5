/*
 * Nothing beyond SimpleSprite: a plane that is one frame wide and one frame high.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;

/**
 * 建议栏图层：图层的一张图
 */
public class SuggestionSprite extends SimpleSprite {

    public SuggestionSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
    }
}
