package com.cmcm.gl.engine.c3dengine.particle.values;

/** A particle emitter's curve setting. */
public class Curve {
}
