package com.cmcm.gl.engine.c3dengine.screen;

/** Stands in for the GL engine's screen: the centre of the GL surface in pixels. */
public class GlScreen {
    public static float centerX;
    public static float centerY;
}
