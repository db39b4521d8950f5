package com.cmcm.gl.engine.cache.texture;

/** Stands in for the GL engine's render texture (a framebuffer target): binding does nothing. */
public class RenderTexture extends GraphicCache {
    public RenderTexture(int width, int height, int count, boolean depth) {
        super(width, height);
        setCount(count);
    }

    @Override
    public void bind() {
    }

    @Override
    public void allocate() {
    }

    @Override
    public void unbind() {
    }
}
