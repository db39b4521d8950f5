/*
 * Sets an ImageSprite as its target instead of a plane, so the target's width() and height()
 * report config.frameWidth and config.frameHeight, the size of a single frame.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchEffect;
import com.android.inputmethod.keyboard.glEffect.sprite.image.ImageSprite;

/**
 * 序列帧图层：一帧一格的图
 */
public class ImageSequenceSprite extends TouchEffect {

    public ImageSequenceSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
        setTarget(new ImageSprite(config.frameWidth, config.frameHeight));
    }
}
