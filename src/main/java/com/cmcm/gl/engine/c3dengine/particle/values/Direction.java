package com.cmcm.gl.engine.c3dengine.particle.values;

/** A particle emitter's direction setting. */
public class Direction {
}
