/*
 * Quadratic ease-out 1 − (1 − p)², e.g. 0.5 maps to 0.75.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class QuadOut implements Ease {

    public float ease(float point) {
        float p = 1 - point;
        return 1 - (p * p);
    }

}
