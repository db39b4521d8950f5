package com.cmcm.gl.engine.c3dengine.particle.values;

/** A particle emitter's range setting. */
public class Range {
}
