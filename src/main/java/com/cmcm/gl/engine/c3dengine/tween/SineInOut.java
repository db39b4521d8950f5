package com.cmcm.gl.engine.c3dengine.tween;

public class SineInOut implements Ease {

    public float ease(float p) {
        return (float) Math.sin(Math.PI + (Math.PI * 1.5 * p));
    }

}
