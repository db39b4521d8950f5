/*
 * Abstract supplier of a bitmap to upload, plus a readiness flag and a post-consumption hook.
 */
package com.cmcm.gl.engine.cache;

import android.graphics.Bitmap;

public abstract class BitmapSource {
    private boolean ready = true;

    public abstract Bitmap getBitmap();

    public void onConsumed() {
    }

    public boolean isReady() {
        return this.ready;
    }
}
