package com.cmcm.gl.engine.c3dengine.tween.action;

import com.cmcm.gl.engine.c3dengine.batch.SpriteItem;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;

/** Moves a batch item's centre from the state's start point to its end point and lays it out again. */
public class SpriteTween extends Tween {
    private final SpriteItem item;

    public SpriteTween(SpriteItem item, int duration, TweenState state) {
        super(item, duration, state);
        this.item = item;
    }

    @Override
    protected void update(float progress) {
        if (moves()) {
            item.setCenter(lerp(state.startX, state.endX, progress), lerp(state.startY, state.endY, progress));
            item.addToBatch();
        }
    }
}
