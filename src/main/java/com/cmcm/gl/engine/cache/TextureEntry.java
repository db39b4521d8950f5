/*
 * Base for a cached texture filled from a bitmap. prepare records the bitmap's pixel size as the
 * content size and its byte count as size before the upload. The Renderable getters report the GL
 * texture id and that content size, and recycling zeroes the id.
 */
package com.cmcm.gl.engine.cache;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.bitmap.LoadedBitmap;
import com.cmcm.gl.engine.texture.Texture;

/** A cached texture filled from a bitmap: its GL texture, content size and byte size. */
public abstract class TextureEntry implements Renderable {
    protected final Texture texture = new Texture();
    protected final int type;
    int size;
    private int contentWidth;
    private int contentHeight;

    protected TextureEntry(int type) {
        this.type = type;
    }

    public Texture getTexture() {
        return texture;
    }

    /** Takes the bitmap's size as the content size before the upload. */
    protected void prepare(Bitmap bitmap) {
        setContentWidth(bitmap.getWidth());
        setContentHeight(bitmap.getHeight());
        // getByteCount gives the bitmap's memory in bytes, e.g. a 64×64 ARGB_8888 bitmap gives
        // 16384.
        size = bitmap.getByteCount();
    }

    public void setContentWidth(int width) {
        contentWidth = width;
    }

    public void setContentHeight(int height) {
        contentHeight = height;
    }

    @Override
    public void onRecycle() {
        // After recycling, getTextureId returns 0, while the content size stays as it was.
        texture.setId(0);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void setSource(LoadedBitmap loadedBitmap) {
    }

    @Override
    public int getTextureId() {
        return texture.getId();
    }

    @Override
    public int getWidth() {
        return contentWidth;
    }

    @Override
    public int getHeight() {
        return contentHeight;
    }
}
