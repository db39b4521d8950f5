/*
 * Returns its input unchanged, so no easing is applied to progress.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class NoneEase implements Ease {

    public float ease(float point) {
        return point;
    }

}
