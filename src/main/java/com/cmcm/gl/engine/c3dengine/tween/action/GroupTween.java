package com.cmcm.gl.engine.c3dengine.tween.action;

import com.cmcm.gl.engine.c3dengine.tween.TweenState;
import com.cmcm.gl.engine.c3dengine.tween.target.Group;

/** Tween of a plain holder: only the state's callbacks run. */
public class GroupTween extends Tween {
    public GroupTween(Group group, int duration, TweenState state) {
        super(group, duration, state);
    }

    @Override
    protected void update(float progress) {
    }
}
