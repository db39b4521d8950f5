package com.cmcm.gl.engine.types;

/** Stands in for the GL engine's primitive types (GL_TRIANGLES, GL_POINTS). */
public enum RenderType {
    TRIANGLES, POINTS
}
