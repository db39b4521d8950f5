package com.cmcm.gl.engine.resource;

/** Stands in for the GL engine's releasable GL resource. */
public interface Releasable {
    void release();
}
