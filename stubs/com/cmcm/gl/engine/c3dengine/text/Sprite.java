package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's sprite (a textured quad): a one-cell plane. */
public class Sprite extends Plane {
    public Sprite(float width, float height) {
        super(width, height);
    }
}
