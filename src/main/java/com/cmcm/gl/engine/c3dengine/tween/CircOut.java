/*
 * Circular ease-out √(1 − (p−1)²). p is decremented in place first.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class CircOut implements Ease {

    public float ease(float p) {
        return (float) Math.sqrt((1 - (--p * p)));
    }

}
