package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's rectangle: a one-cell plane. */
public class Rectangle extends Plane {
    public Rectangle(float width, float height) {
        super(width, height);
    }
}
