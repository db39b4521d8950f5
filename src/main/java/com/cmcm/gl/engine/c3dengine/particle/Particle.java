package com.cmcm.gl.engine.c3dengine.particle;

/** One particle of an emitter: where it was spawned and whether it is finished. */
public class Particle {
    final ParticleEmitter emitter;
    public float x;
    public float y;
    public boolean done;
    public boolean killed;

    public Particle(ParticleEmitter emitter) {
        this.emitter = emitter;
    }

    public Particle init(float x, float y, boolean killed) {
        this.x = x;
        this.y = y;
        this.done = false;
        this.killed = killed;
        return this;
    }

    public void reset() {
        x = 0;
        y = 0;
        done = false;
        killed = false;
    }
}
