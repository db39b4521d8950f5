/*
 * Texture entry that pulls its bitmap from a BitmapSource and uploads it in onStart, fetching
 * again after markDirty or setBitmapSource; without a new fetch it re-uploads only when the
 * bitmap's generation id changes.
 */
package com.cmcm.gl.engine.cache;

import android.graphics.Bitmap;

public class BitmapViewEntry extends TextureEntry {
    private Bitmap bitmap;
    private int generationId;
    private BitmapSource source;
    /**
     * Set by markDirty; forces the next onStart to fetch a fresh bitmap from the source.
     */
    private boolean dirty = false;

    public BitmapViewEntry() {
        super(2);
    }

    public BitmapViewEntry(BitmapSource source) {
        super(2);
        setBitmapSource(source);
    }

    @Override
    public void onStart() {
       if (this.bitmap == null || this.dirty) {
            // With no bitmap and no dirty flag, a fetch happens only when no texture exists yet
            // and a source is set.
            if (!this.dirty && ((getTexture().getId() != 0) || this.source == null)) {
                return;
            }
            this.bitmap = this.source.getBitmap();
            this.dirty = false;
            if (bitmap != null) {
                prepare(bitmap);
                TextureUploader.upload(this.texture, bitmap, this.source.isReady());
                // The source is told only after a non-null bitmap has been uploaded.
                this.source.onConsumed();
            }
        } else if (getTexture().getId() != 0) {
           if (bitmap.isRecycled() || bitmap.getGenerationId() == generationId) {
                return;
            }
            generationId = bitmap.getGenerationId();
            TextureUploader.upload(texture, bitmap);
        } else if (bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) { 
            return;
        } else {
            prepare(bitmap);
            TextureUploader.upload(texture, bitmap);
            generationId = bitmap.getGenerationId();
        }
    }

    public void markDirty() {
        if (this.source != null) {
            this.dirty = true;
        }
    }

    public void setBitmapSource(BitmapSource source) {
        this.source = source;
        markDirty();
    }
}
