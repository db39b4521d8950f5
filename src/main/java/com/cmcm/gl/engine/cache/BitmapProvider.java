package com.cmcm.gl.engine.cache;

import android.graphics.Bitmap;

/** Gives the bitmap a texture entry uploads. */
public interface BitmapProvider {
    Bitmap getBitmap();

    boolean isDirty();
}
