package com.cmcm.gl.engine.cache.texture;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.texture.Texture;

/** Stands in for the GL engine's cached texture: a region of a cache texture, its corners in UV units. */
public class CachedTexture extends Texture {
    public final Vector3 corner0 = new Vector3();
    public final Vector3 corner1 = new Vector3();
    public final Vector3 corner2 = new Vector3();
    public final Vector3 corner3 = new Vector3();

    public CachedTexture(int id, float u0, float v0, float u1, float v1, int width, int height) {
        super(width, height);
        setId(id);
        corner0.set(u1, v1, 0);
        corner1.set(u0, v1, 0);
        corner2.set(u1, v0, 0);
        corner3.set(u0, v0, 0);
    }
}
