package com.cmcm.gl.engine.math;

/** Stands in for the GL engine's RGBA colour (one class for every package that names one), channels 0..255. */
public class Color {
    public int r = 255;
    public int g = 255;
    public int b = 255;
    public int a = 255;

    public Color() {
    }

    public Color(int r, int g, int b, int a) {
        set(r, g, b, a);
    }

    /** From a packed ARGB int. */
    public Color(int argb) {
        set((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, (argb >>> 24) & 0xff);
    }

    public void set(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public void setAlpha(int alpha) {
        a = alpha;
    }

    public void reset() {
        set(255, 255, 255, 255);
    }
}
