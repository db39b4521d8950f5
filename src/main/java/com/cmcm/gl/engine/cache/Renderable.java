package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.bitmap.LoadedBitmap;

/** A texture source an object draws with: started before a draw, recycled and detached by the cache. */
public interface Renderable {
    void onStart();

    void onRecycle();

    void onDetach();

    void setSource(LoadedBitmap loadedBitmap);

    int getTextureId();

    int getWidth();

    int getHeight();
}
