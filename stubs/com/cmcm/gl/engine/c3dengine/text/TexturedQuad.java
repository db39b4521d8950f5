package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's textured quad: a one-cell plane. */
public class TexturedQuad extends Plane {
    public TexturedQuad(float width, float height) {
        super(width, height);
    }
}
