/*
 * The constructor makes a Plane of the layer's frame width and height and sets it as the target. A
 * subclass that only calls super therefore gets that plane.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchEffect;
import com.cmcm.gl.engine.c3dengine.text.Plane;

/**
 * 图层的一张图：大小为图层的帧宽高的平面
 */
public class SimpleSprite extends TouchEffect {

    public SimpleSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
        setTarget(new Plane(config.frameWidth, config.frameHeight));
    }
}
