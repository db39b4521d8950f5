/*
 * Pools particle layers. obtain hands out a recycled layer or a new one. recycle resets a layer's
 * position, text, texture, frame and time before storing it for reuse. One static pool serves
 * every system, and both calls hold the class lock.
 */
package com.cmcm.gl.engine.c3dengine.particle.system;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.texture.Texture;

import java.util.ArrayList;

/** One burst of a particle system (a typed word, say): where it plays, its texture and its current frame. */
public class ParticleLayer {
    private static final ArrayList<ParticleLayer> pool = new ArrayList<ParticleLayer>();
    private final Vector3 position = new Vector3();
    private String text;
    public Texture texture;
    int frame;
    float time;

    public static synchronized ParticleLayer obtain() {
        // Taking from the end of the list means the removal shifts no other element.
        return pool.isEmpty() ? new ParticleLayer() : pool.remove(pool.size() - 1);
    }

    /**
     * Once recycled, a layer must not be used by its old owner, because the next obtain may hand
     * it out again.
     */
    static synchronized void recycle(ParticleLayer layer) {
        layer.position.setZero();
        layer.text = null;
        layer.texture = null;
        layer.frame = 0;
        layer.time = 0;
        pool.add(layer);
    }

    public Vector3 getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
