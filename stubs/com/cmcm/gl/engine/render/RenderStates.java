package com.cmcm.gl.engine.render;

/** Stands in for the GL engine's render states: the alpha applied to a state. */
public class RenderStates {
    public static float alpha = 255;

    public static void applyAlpha(int state, float alpha) {
        RenderStates.alpha = alpha;
    }
}
