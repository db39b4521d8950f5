package com.cmcm.gl.engine.layer;

/** Stands in for the GL engine's layer callback: told when a layer's host draws it. */
public interface LayerCallback {
}
