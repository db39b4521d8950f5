package com.cmcm.gl.engine.command.draw;

import com.cmcm.gl.engine.render.state.DrawState;

/** Stands in for the GL engine's draw info: a view's matrix, alpha and opacity when it draws. */
public class DrawInfo extends DrawState {
    public float[] matrix = new float[16];
    public float opacity = 1;
    public float alphaScale = 1;
    public int state;
}
