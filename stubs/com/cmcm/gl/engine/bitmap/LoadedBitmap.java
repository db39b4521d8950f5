package com.cmcm.gl.engine.bitmap;

import android.graphics.Bitmap;

/** Stands in for the GL engine's loaded bitmap: a decoded bitmap handed to a renderable. */
public class LoadedBitmap {
    public Bitmap bitmap;
}
