package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's render state handed to an object when it is prepared. */
public interface RenderState extends TexturePreparer {
}
