package com.cmcm.gl.engine.c3dengine.tween.target;

import com.cmcm.gl.engine.c3dengine.tween.action.Tween;

/** A plain tween holder: its tween moves nothing, the state's callbacks do the work. */
public class Group implements Tweenable {
    private Tween tweenChild;

    @Override
    public Tween getTweenChild() {
        return tweenChild;
    }

    @Override
    public void setTweenChild(Tween tween) {
        tweenChild = tween;
    }
}
