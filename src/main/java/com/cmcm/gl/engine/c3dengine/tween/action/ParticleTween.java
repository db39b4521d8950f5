package com.cmcm.gl.engine.c3dengine.tween.action;

import com.cmcm.gl.engine.c3dengine.particle.TweenSprite;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;

/** Moves a particle sprite from the state's start point to its end point. */
public class ParticleTween extends Tween {
    private final TweenSprite sprite;

    public ParticleTween(TweenSprite sprite, int duration, TweenState state) {
        super(sprite, duration, state);
        this.sprite = sprite;
    }

    @Override
    protected void update(float progress) {
        if (moves()) {
            sprite.setX(lerp(state.startX, state.endX, progress));
            sprite.setY(lerp(state.startY, state.endY, progress));
        }
    }
}
