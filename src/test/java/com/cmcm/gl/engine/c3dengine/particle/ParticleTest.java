/*
 * Covers the particle package. The emitter's live list and reuse pool are read through reflection,
 * and spawning is tied to the engine's GL thread. It also covers RandomValue ranges, the entry
 * registry, and a ParticleSystem subclass that records which frame each draw asks for, with its
 * frame rate taken from a parsed JSON config.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.particle.config.ParticleConfig;
import com.cmcm.gl.engine.c3dengine.particle.config.ParticleConfigLoader;
import com.cmcm.gl.engine.c3dengine.particle.system.ParticleLayer;
import com.cmcm.gl.engine.c3dengine.particle.system.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ParticleTest {
    @SuppressWarnings("unchecked")
    private static List<Particle> list(ParticleEmitter emitter, String name) throws Exception {
        Field f = ParticleEmitter.class.getDeclaredField(name);
        f.setAccessible(true);
        return (List<Particle>) f.get(emitter);
    }

    private static void onGlThread(Runnable r) throws InterruptedException {
        // Posting the countdown after r means the latch opens only once r, and anything queued
        // before it, has run on the GL looper. The test fails if that takes longer than 5 s.
        final CountDownLatch done = new CountDownLatch(1);
        Engine.getInstance().post(r);
        Engine.getInstance().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void emitterSpawnsOnTheGlThreadAndRecyclesFinishedParticles() throws Exception {
        final ParticleEmitter emitter = new ParticleEmitter(8);
        emitter.spawnParticle(1, 2, false); // not the GL thread: posted there
        // The earlier posted spawn is queued ahead of this one, so after the wait both exist and
        // the one at x 1 comes first.
        onGlThread(() -> emitter.spawnParticle(3, 4, false));
        List<Particle> particles = list(emitter, "particles");
        assertEquals(2, particles.size());
        assertEquals(1, particles.get(0).x, 0);

        Particle finished = particles.get(0);
        finished.done = true;
        // The recycle call drops the particle marked done from the live list into the pool and
        // keeps the rest in order.
        emitter.recycleParticles();
        assertEquals(1, particles.size());
        assertEquals(3, particles.get(0).x, 0);
        assertEquals(1, list(emitter, "pool").size());

        onGlThread(() -> emitter.spawnParticle(5, 6, false));
        // The new spawn takes the pooled object instead of a fresh one and appends it after the
        // remaining particle.
        assertSame(finished, particles.get(1));
        assertEquals(0, list(emitter, "pool").size());
    }

    @Test
    public void randomValueDrawsWithinItsRangeMirroredWhenSymmetric() {
        // Base 5 and range 2 give values from 5 to 7, and the symmetric one gives the same
        // magnitudes with either sign.
        RandomValue plain = new RandomValue(5, 2, false);
        RandomValue mirrored = new RandomValue(5, 2, true);
        boolean negative = false, positive = false;
        for (int i = 0; i < 200; i++) {
            float v = plain.nextValue();
            assertTrue(v >= 5 && v <= 7);
            float m = mirrored.nextValue();
            assertTrue(Math.abs(m) >= 5 && Math.abs(m) <= 7);
            negative |= m < 0;
            positive |= m > 0;
        }
        // The 200 draws must produce both a negative and a positive mirrored value.
        assertTrue(negative && positive);
    }

    @Test
    public void registryMapsNamesToPaths() {
        EntryRegistry registry = new EntryRegistry();
        registry.addEntry("spark", "effects/");
        // The stored path is the prefix followed by the name.
        assertEquals("effects/spark", registry.getEntry("spark").path);
        assertEquals(1, registry.getEntries().size());
    }

    @Test
    public void systemPlaysEachLayerThroughTheConfiguredFrames() {
        ParticleConfig config = ParticleConfigLoader.load(new ByteArrayInputStream(
                "{\"fps\":10,\"particles\":[{\"alpha\":0.5},{\"position\":{\"x\":3}}]}".getBytes()));
        assertEquals(2, config.particles.size());
        assertEquals(0.5, config.particles.get(0).alpha, 0);
        assertEquals(3, config.particles.get(1).position.x, 0);
        // A frame that leaves out scale gets 1 on x.
        assertEquals(1, config.particles.get(1).scale.x, 0);

        final ArrayList<Integer> frames = new ArrayList<Integer>();
        ParticleSystem system = new ParticleSystem() {
            @Override
            public void drawLayer(ParticleLayer layer, int index) {
                frames.add(index);
            }
        };
        system.setLayerCount(config.particles.size());
        // fps 10 gives an interval of 1/10, which the 100 ms sleeps below step through one frame
        // at a time.
        system.setFrameInterval(1 / config.fps);
        system.addLayer(ParticleLayer.obtain());
        system.drawLayers();
        SystemClock.sleep(100);
        system.drawLayers();
        SystemClock.sleep(100);
        system.drawLayers();
        // Frame 0 is drawn at the start and frame 1 after 100 ms. After 200 ms both frames are
        // used up, so the layer is removed instead of drawn.
        assertEquals("[0, 1]", frames.toString());
        assertEquals(0, system.getLayers().size());
    }
}
