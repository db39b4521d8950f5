/*
 * Holds one source path, its frame count and a counter that nextFrame raises up to that count. It
 * lazily creates one BitmapViewEntry whose loader asks the controller's resource manager for the
 * source bitmap.
 */
package com.elbelix.engine.render.scene.frame;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.text.Rectangle;
import com.cmcm.gl.engine.cache.BitmapSource;
import com.cmcm.gl.engine.cache.BitmapViewEntry;
import com.elbelix.render.ThemeController;

public class FrameEntry {

	private BitmapViewEntry cachedSequence;
	private int frameCount;
	private int currentIndex;
	private String source;

	private BitmapViewEntry obtainSequence(final Rectangle tile, final String src,
			final ThemeController context) {
		// Created only once per entry, so later calls with another context or source reuse the
		// first loader.
		if (cachedSequence == null) {
			cachedSequence = new BitmapViewEntry(new BitmapSource() {

				@Override
				public Bitmap getBitmap() {
					return context.getResourceManager().loadBitmap(src);
				}
			});
		}
		return cachedSequence;
	}

	public void reset() {
		currentIndex = 0;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public BitmapViewEntry getSequence(ThemeController context, Rectangle animationTile) {
		return obtainSequence(animationTile, source, context);
	}

	public void setSource(String src) {
		source = src;
	}

	public void setFrameCount(int frame) {
		frameCount = frame;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void nextFrame() {
		// Capped at frameCount, so a count of 0 never advances.
		if (currentIndex < frameCount) {
			currentIndex++;
		}
	}
}
