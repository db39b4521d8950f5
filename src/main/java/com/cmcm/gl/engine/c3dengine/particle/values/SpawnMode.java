package com.cmcm.gl.engine.c3dengine.particle.values;

/** How an emitter spawns its particles. */
public enum SpawnMode {
    single
}
