/*
 * Passes its input straight through, leaving the progress value unchanged.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class PassthroughEase implements Ease {

    @Override
    public float ease(float point) {
        return point;
    }

}
