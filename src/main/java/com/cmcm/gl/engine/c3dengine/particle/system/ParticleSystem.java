package com.cmcm.gl.engine.c3dengine.particle.system;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;
import com.cmcm.gl.engine.math.Vector3;

import java.util.ArrayList;

/**
 * A particle system: each layer plays the system's frames (one entry per frame, one frame per frame
 * interval) and is recycled after the last one. As a scene node it also orbits: every draw turns it
 * by its orbit speeds.
 */
public class ParticleSystem extends GlSceneNode {
    private final ArrayList<ParticleLayer> layers = new ArrayList<ParticleLayer>();
    private final Vector3 orbitSpeed = new Vector3();
    private int layerCount;
    private float frameInterval = 1f / 30;
    private long lastTime = -1;
    private int capacity;
    private float radius;
    private float speed = 1;

    public static ParticleSystem create(int capacity, int layerCount, float radius) {
        ParticleSystem system = new ParticleSystem();
        system.capacity = capacity;
        system.setLayerCount(layerCount);
        system.setRadius(radius);
        return system;
    }

    public ArrayList<ParticleLayer> getLayers() {
        return layers;
    }

    public void addLayer(ParticleLayer layer) {
        if (capacity > 0 && layers.size() >= capacity) {
            ParticleLayer.recycle(layers.remove(0));
        }
        layers.add(layer);
    }

    public void setLayerCount(int count) {
        layerCount = count;
    }

    public void setFrameInterval(float seconds) {
        frameInterval = seconds;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSpeedX(float s) {
        orbitSpeed.x = s;
    }

    public void setSpeedY(float s) {
        orbitSpeed.y = s;
    }

    public void setSpeedZ(float s) {
        orbitSpeed.z = s;
    }

    /** Advances every layer by the time since the last call, draws its frame and drops finished layers. */
    public void drawLayers() {
        long now = SystemClock.uptimeMillis();
        float elapsed = lastTime < 0 ? 0 : (now - lastTime) / 1000f * speed;
        lastTime = now;
        for (int i = 0; i < layers.size(); i++) {
            ParticleLayer layer = layers.get(i);
            layer.time += elapsed;
            layer.frame = (int) (layer.time / frameInterval);
            if (layer.frame >= layerCount) {
                layers.remove(i--);
                ParticleLayer.recycle(layer);
            } else {
                drawLayer(layer, layer.frame);
            }
        }
    }

    public void drawLayer(ParticleLayer layer, int index) {
    }

    @Override
    public void onDrawStart() {
        rotation().x += orbitSpeed.x * speed;
        rotation().y += orbitSpeed.y * speed;
        rotation().z += orbitSpeed.z * speed;
    }
}
