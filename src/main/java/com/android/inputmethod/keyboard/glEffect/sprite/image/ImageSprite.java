/*
 * A scene object whose width() and height() return the frame size fixed at construction, in place
 * of the base class's values.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.image;

import com.cmcm.gl.engine.c3dengine.text.SceneObject;

/**
 * 序列帧图：大小为一帧的宽高
 */
public class ImageSprite extends SceneObject {
    private final float frameWidth;
    private final float frameHeight;

    public ImageSprite(float frameWidth, float frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public float width() {
        return frameWidth;
    }

    @Override
    public float height() {
        return frameHeight;
    }
}
