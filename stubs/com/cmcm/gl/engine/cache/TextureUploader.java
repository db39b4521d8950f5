package com.cmcm.gl.engine.cache;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.Texture;

/** Stands in for the GL engine's texture upload (glTexImage2D): gives the texture an id and the bitmap's size. */
public class TextureUploader {
    public static void upload(Texture texture, Bitmap bitmap) {
        upload(texture, bitmap, true);
    }

    public static void upload(Texture texture, Bitmap bitmap, boolean ready) {
        if (texture.getId() == 0) {
            texture.setId(Texture.generateId());
        }
        texture.setWidth(bitmap.getWidth());
        texture.setHeight(bitmap.getHeight());
    }
}
