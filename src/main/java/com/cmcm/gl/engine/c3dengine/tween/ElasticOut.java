/*
 * Elastic ease-out. It returns exactly 0 and 1 at the ends. Between them it follows a sine of
 * period 0.3, shifted by 0.075 and damped by 2^(−10t), oscillating around 1.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class ElasticOut implements Ease {

    public float ease(float time) {

        int b = 0;
        int c = 1;
        int d = 1;

        float ts = (time / d);

        if (ts == 0) {
            return b;
        }

        if (ts == 1) {
            return b + c;
        }

        float p = d * .3f;
        float a = c;
        float s = p / 4f;

        return (float) Math.sin((ts * d - s) * (2 * (float) Math.PI) / p) * ((float) Math.pow(2, -10 * ts) * a) + c + b;
    }

}
