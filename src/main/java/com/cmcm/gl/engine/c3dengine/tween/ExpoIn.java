/*
 * Exponential ease-in 2^(10(p−1)) minus 0.001; at p=1 this gives 0.999.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class ExpoIn implements Ease {

    public float ease(float p) {
        return (float) (Math.pow(2, 10 * (p - 1)) - 0.001);
    }

}
