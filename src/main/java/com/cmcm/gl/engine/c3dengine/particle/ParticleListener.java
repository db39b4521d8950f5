package com.cmcm.gl.engine.c3dengine.particle;

/** Listens to a particle emitter. */
public interface ParticleListener {
}
