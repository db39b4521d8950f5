/*
 * Sine ease-in-out 0.5(1 + sin(1.5π + πp)), equal to 0.5 − 0.5cos(πp).
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class SineInOut implements Ease {

    public float ease(float p) {
        return (float) (0.5 * (1 + Math.sin((Math.PI * 1.5) + Math.PI * p)));
    }

}
