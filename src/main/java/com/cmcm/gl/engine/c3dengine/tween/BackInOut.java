/*
 * Back ease-in-out. Time is doubled. The first half dips below zero and the second half rises
 * above one, using an overshoot 1.525 times larger. At 0.5 both halves give 0.5, and at 1 the
 * result is exactly 1.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class BackInOut implements Ease {

    private float overshoot = BackConstants.OVERSHOOT;
    private float scaledOvershoot = overshoot * 1.525f;

    public float ease(float time) {
        int b = 0;
        int c = 1;
        int d = 1;

        if ((time /= d / 2f) < 1) {
            return (float) ((c / 2.0) * time * time * ((scaledOvershoot + 1) * time - scaledOvershoot) + b);
        }

        return (float) ((c / 2.0) * ((time -= 2) * time * ((scaledOvershoot + 1) * time + scaledOvershoot) + 2) + b);
    }

}
