package com.cmcm.gl.engine.loader;

/** Stands in for the GL engine's loader listener: told when a load batch completes. */
public interface LoaderListener {
    void onComplete();
}
