package com.cmcm.gl.engine.c3dengine.particle.config;

import com.cmcm.gl.engine.math.Color;
import com.cmcm.gl.engine.math.Vector3;

/** One frame of a particle animation: the particle's colour, alpha and transform. */
public class ParticleEntry {
    public Color color = new Color();
    public float alpha = 1;
    public Vector3 position = new Vector3();
    public Vector3 rotation = new Vector3();
    public Vector3 scale = new Vector3(1, 1, 1);
}
