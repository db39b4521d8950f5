/*
 * Exponential ease-out 1 − 2^(−10t). Time 1 returns exactly 1 instead of about 0.999.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class ExpoOut implements Ease {

    public float ease(float time) {

        int b = 0;
        int c = 1;
        int d = 1;

        if (time == d) {
            return b + c;
        }

        // exponential return
        return c * (-(float) Math.pow(2, -10 * time / d) + 1) + b;
    }

}
