package com.cmcm.gl.engine.c3dengine.core;

/** Stands in for the GL engine's screen: the scale of GL units to pixels. */
public class Screen {
    public static float scale = 1;
}
