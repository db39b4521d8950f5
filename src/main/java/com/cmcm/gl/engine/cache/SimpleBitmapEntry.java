/*
 * Texture entry over a bitmap set directly: the first onStart uploads it once it is non-empty and
 * not recycled, later starts re-upload only when the bitmap's generation id has changed, and
 * onLoaded runs after each upload.
 */
package com.cmcm.gl.engine.cache;

import android.graphics.Bitmap;

public class SimpleBitmapEntry extends TextureEntry implements BitmapProvider {
	private int generationId;
	private Bitmap bitmap;

	public SimpleBitmapEntry(Bitmap bitmap) {
		super(2);
		this.setBitmap(bitmap);
	}

	private void updateDimensions(Bitmap bitmap) {
		setContentWidth(bitmap.getWidth());
		setContentHeight(bitmap.getHeight());
	}

	@Override
	public void onStart() {
		final Bitmap newBitmap = bitmap;
		if (texture.getId() != 0) {
			if (newBitmap == null || newBitmap.isRecycled()
					|| newBitmap.getGenerationId() == generationId)
				return;
			generationId = newBitmap.getGenerationId();
			TextureUploader.upload(texture, newBitmap);
			onLoaded();
		} else {
			if (newBitmap == null || newBitmap.isRecycled()
					|| newBitmap.getWidth() == 0 || newBitmap.getHeight() == 0)
				return;
			prepare(newBitmap);
			TextureUploader.upload(texture, newBitmap);
			generationId = newBitmap.getGenerationId();
			onLoaded();
		}
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * The bitmap must be non-null, as its width and height become the content size immediately.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		updateDimensions(bitmap);
	}

	public void onLoaded() {
	}

	public void onUnloaded() {

	}
}
