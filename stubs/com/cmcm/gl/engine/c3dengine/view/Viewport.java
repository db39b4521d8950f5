package com.cmcm.gl.engine.c3dengine.view;

/** Stands in for the GL engine's viewport: its size, origin and centre in screen pixels. */
public class Viewport {
    public static float originX;
    public static float centerX;
    public static float centerY;
    public static float width;
    public static float height;

    public static void set(float originX, float width, float height) {
        Viewport.originX = originX;
        Viewport.width = width;
        Viewport.height = height;
        centerX = originX + width / 2;
        centerY = height / 2;
    }
}
