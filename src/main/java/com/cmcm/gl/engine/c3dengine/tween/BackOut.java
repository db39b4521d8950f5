/*
 * Back ease-out. It mirrors BackIn: it passes one, then lands exactly on 1 at p=1.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class BackOut implements Ease {

    private float overshoot = BackConstants.OVERSHOOT;

    public float ease(float p) {
        return ((p - 1) * (p - 1)) * ((overshoot + 1) * (p - 1) + overshoot) + 1;
    }

}
