/*
 * Circular ease-in-out. p is doubled. The first quarter-circle rises to 0.5 and the second goes
 * from 0.5 to 1.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class CircInOut implements Ease {

    public float ease(float p) {
        if ((p *= 2) < 1) {
            return (float) (-0.5 * (Math.sqrt(1 - p * p) - 1));
        } else {
            return (float) (0.5 * (Math.sqrt(1 - (p -= 2) * p) + 1));
        }
    }

}
