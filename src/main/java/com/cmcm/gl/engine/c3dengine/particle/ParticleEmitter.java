/*
 * Holds a particle emitter's settings as public fields and manages its particles through a live
 * list and a reuse pool. spawnParticle takes a particle from the pool, or creates one if the pool
 * is empty, initialises it at the given point and adds it to the live list. Off the GL thread, the
 * call is posted to the engine and repeated there. recycleParticles resets each particle that is
 * done or killed, or every particle when killAll is set, and moves it from the live list back into
 * the pool.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.particle.values.Curve;
import com.cmcm.gl.engine.c3dengine.particle.values.Direction;
import com.cmcm.gl.engine.c3dengine.particle.values.Range;
import com.cmcm.gl.engine.c3dengine.particle.values.SpawnMode;
import com.cmcm.gl.engine.c3dengine.particle.values.Value;
import java.util.ArrayList;
import java.util.List;

public class ParticleEmitter {
    public boolean looping;
    public Range xRange = null;
    public Curve xCurve = null;
    public Range yRange = null;
    public Curve yCurve = null;
    public Curve scaleCurve = null;
    public Curve rotationCurve = null;
    public Curve alphaCurve = null;
    public Curve redCurve = null;
    public Curve greenCurve = null;
    public Curve blueCurve = null;
    public Curve positionCurve = null;
    public Curve velocityCurve = null;
    public Curve colorCurve = null;
    public Value gravity = null;
    public Range scaleRange = null;
    public Range rotationRange = null;
    public Curve spinCurve = null;
    public Curve sizeCurve = null;
    public Direction direction = null;
    public List<String> tags = null;
    public SpawnMode spawnMode = SpawnMode.single;
    public boolean killAll = false;
    ParticleListener listener;
    private ArrayList<Particle> toRecycle = new ArrayList<>();
    private ArrayList<Particle> pool = new ArrayList<>();
    private ArrayList<Particle> particles = new ArrayList<>();
    private String emitterName = "ParticleGDXEmitter";
    int capacity;

    public ParticleEmitter(int capacity) {
        this.capacity = capacity;
    }

    public void recycleParticles() {
        int n = particles.size();
        for (int i = 0; i < n; i++) {
            Particle particle = this.particles.get(i);
            // When killAll is set, each particle is recycled whatever its own flags are.
            if (!particle.done && !particle.killed && !killAll) {
                continue;
            }
            this.particles.get(i).reset();
            this.toRecycle.add(particle);
        }
        // Removal waits until after the loop so the indices and the size n stay valid while
        // iterating. toRecycle is then cleared so the next pass starts empty.
        this.particles.removeAll(this.toRecycle);
        this.pool.addAll(this.toRecycle);
        this.toRecycle.clear();
    }

    public void spawnParticle(final float x, final float y, final boolean killedBefore) {
        if (Engine.isGlThread()) {
            // Reuse takes the first pooled particle. Whichever particle is chosen, init's return
            // value is what goes into the live list.
            Particle p = this.pool.isEmpty() ? new Particle(this).init(x, y, killedBefore) : this.pool.remove(0).init(x, y, killedBefore);
            this.particles.add(p);
        } else {
            // Not on the GL thread: re-run the spawn there
            Engine.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    spawnParticle(x, y, killedBefore);
                }
            });
        }
    }

    public void setListener(ParticleListener listener) {
        this.listener = listener;
    }
}
