/*
 * Exponential ease-in-out. Time is doubled. The lower half follows half of 2^(10(t−1)), the upper
 * half follows half of 2 − 2^(−10(t−1)), and both give 0.5 at time 0.5.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class ExpoInOut implements Ease {

    public float ease(float time) {

        int b = 0;
        int c = 1;
        int d = 1;

        time /= d / 2f;

        if (time < 1) {
            return (float) (c / 2.0 * Math.pow(2, 10 * (time - 1)) + b);
        }

        return (float) (c / 2.0 * (-Math.pow(2, -10 * --time) + 2) + b);
    }

}
