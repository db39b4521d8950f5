/*
 * Identity curve: returns its input unchanged, so progress stays linear.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class IdentityEase implements Ease {

    @Override
    public float ease(float point) {
        return point;
    }

}
