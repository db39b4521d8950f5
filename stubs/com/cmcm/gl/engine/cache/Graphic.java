package com.cmcm.gl.engine.cache;

/** Stands in for the GL engine's graphic: something a display list draws (a bitmap or text) with its size. */
public class Graphic {
    private final int width;
    private final int height;

    public Graphic(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
