package com.cmcm.gl.engine.layer;

/** Stands in for the GL engine's layer listener: told of a layer's changes. */
public interface LayerListener {
}
