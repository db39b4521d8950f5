package com.cmcm.gl.engine.c3dengine.particle.config;

import java.util.ArrayList;

/** A particle animation: its frame rate, text scale and frames. */
public class ParticleConfig {
    public float fps = 30;
    public float textScale = 1;
    public ArrayList<ParticleEntry> particles = new ArrayList<ParticleEntry>();
}
