/*
 * Parses a UTF-8 JSON stream into a ParticleConfig with Gson and never returns null to the caller.
 */
package com.cmcm.gl.engine.c3dengine.particle.config;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a particle animation from JSON, e.g.
 * {"fps":30,"textScale":2,"particles":[{"alpha":0.5,"position":{"x":1,"y":2},"color":{"r":255,"g":0,"b":0,"a":255}}]}.
 */
public class ParticleConfigLoader {
    public static ParticleConfig load(InputStream stream) {
        ParticleConfig config = new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), ParticleConfig.class);
        // Gson yields null when the reader is already at end of input, as with an empty stream;
        // the fresh config then has fps 30, textScale 1 and no particles.
        return config != null ? config : new ParticleConfig();
    }
}
