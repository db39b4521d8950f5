package com.cmcm.gl.engine.c3dengine.particle;

/** A named particle resource and its path. */
public class RegistryEntry {
    public String name;
    public String path;
}
