/*
 * Moves its plane to each point handed to onPoint. It replaces x and y with the point and keeps
 * the plane's current z.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;

/**
 * 按键图层：图跟着触摸点移动到按下的按键上
 */
public class KeySprite extends SimpleSprite {

    public KeySprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
    }

    @Override
    public void onPoint(float x, float y) {
        getTarget().position().set(x, y, getTarget().position().z);
    }
}
