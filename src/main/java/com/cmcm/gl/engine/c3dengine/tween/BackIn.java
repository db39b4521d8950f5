/*
 * Back ease-in p²((s+1)p − s), which dips below zero before reaching one.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class BackIn implements Ease {

    private float overshoot = BackConstants.OVERSHOOT;

    public float ease(float p) {
        return p * p * ((overshoot + 1) * p - overshoot);
    }

}
