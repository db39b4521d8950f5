package com.cmcm.gl.engine.c3dengine.collision;

/** Stands in for the GL engine's collider: marks an item that takes touches. */
public class Collider {
}
