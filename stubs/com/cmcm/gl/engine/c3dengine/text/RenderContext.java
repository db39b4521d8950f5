package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's render context: the state an object is prepared with before drawing. */
public interface RenderContext extends RenderState {
}
