package com.cmcm.gl.engine.c3dengine.particle;

/** A random value's base, range and whether it is mirrored around zero. */
class RangeData {
    float base;
    float range;
    boolean symmetric;
}
