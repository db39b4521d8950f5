package com.cmcm.gl.engine.c3dengine.particle.values;

/** A particle emitter's value setting. */
public class Value {
}
