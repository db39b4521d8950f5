/*
 * Circular ease-in 1 − √(1 − p²): it starts flat and ends steep.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class CircIn implements Ease {

    public float ease(float p) {
        return -(float) (Math.sqrt((1 - (p * p))) - 1);
    }

}
