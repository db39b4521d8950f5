package com.cmcm.gl.engine.render.state;

/** Stands in for the GL engine's draw state: what a draw pass hands to the objects it prepares. */
public class DrawState {
    public float alpha = 1;
}
