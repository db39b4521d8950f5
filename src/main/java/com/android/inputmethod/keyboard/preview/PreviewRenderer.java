/*
 * Draws one PreviewState per pointer id into an offscreen ARGB bitmap and copies only the changed
 * region onto the view's canvas. onLayout records the size, and draw creates the bitmap lazily
 * through ensureBitmap. Each frame erases the previous frame's dirty area, redraws every state,
 * and rebuilds dirtyRect from their bounds. While any state is animating, the renderer reposts
 * itself through the handler so invalidateView runs again after painter.updateInterval. The
 * previews map is accessed under its own lock in both updatePreview and drawPreviews.
 */
package com.android.inputmethod.keyboard.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseArray;

import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.theme.KeyboardTheme;

public final class PreviewRenderer extends PreviewBase implements Runnable {
	private final SparseArray<PreviewState> previews = new SparseArray<PreviewState>();
	private final Canvas canvas = new Canvas();
	private final Paint paint;
	private final Rect dirtyRect = new Rect();
	private final Rect sourceRect = new Rect();
	private final Rect tempRect = new Rect();
	private final PreviewPainter painter;
	private Bitmap bitmap;
	private int width;
	private int height;
	private int topOffset;
	private final Handler handler = new Handler();

	public PreviewRenderer(KeyboardTheme theme) {
		super();
		painter = new PreviewPainter(theme);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// SRC mode replaces pixels, including alpha, so filling with color 0 erases to transparent
		// instead of blending over old content.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		this.paint = paint;
	}

	private void recycleBitmap() {
		this.canvas.setBitmap(null);
		this.canvas.setMatrix(null);
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
	}

	private boolean drawPreviews(Canvas canvas, Paint paint, Rect dirtyRect) {
		// Erases what the last frame drew; dirtyRect is then rebuilt from this frame's tempRect
		// bounds.
		if (!dirtyRect.isEmpty()) {
			paint.setColor(0);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(dirtyRect, paint);
		}
		dirtyRect.setEmpty();
		synchronized (this.previews) {
			boolean animating = false;
			int size = this.previews.size();
			for (int i = 0; i < size; i++) {
				PreviewState p = this.previews.valueAt(i);
				// A non-short-circuit | ensures every state is drawn even after one reports
				// animating.
				animating = p.draw(canvas, paint, this.tempRect, this.painter) | animating;
				dirtyRect.union(this.tempRect);
			}
			return animating;
		}
	}

	private void ensureBitmap() {
		// The bitmap is reused only when both dimensions match the current layout; otherwise the
		// old one is recycled and a new one created.
		if ((this.bitmap != null) && (this.bitmap.getWidth() == this.width) && (this.bitmap
				.getHeight() == this.height)) {
			return;
		}
		recycleBitmap();
		this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
		this.canvas.setBitmap(this.bitmap);
		// The translation maps keyboard y=0 to row topOffset, so previews drawn up to topOffset
		// above the keyboard still land inside the bitmap.
		this.canvas.translate(0, this.topOffset);
	}

	@Override
	public void run() {
		this.invalidateView();
	}

	@Override
	public void draw(Canvas canvas) {
		if (this.isPreviewEnabled() == true) {
			ensureBitmap();
			boolean animating = drawPreviews(this.canvas, this.paint, this.dirtyRect);
			if (animating == true) {
				// Removing pending callbacks first keeps at most one delayed invalidate queued.
				this.handler.removeCallbacks(this);
				this.handler.postDelayed(this, this.painter.updateInterval);
			}
			if (!this.dirtyRect.isEmpty()) {
				this.sourceRect.set(this.dirtyRect);
				// The source rectangle is shifted into bitmap rows while the destination stays in
				// keyboard coordinates. A dirty top of −20 with topOffset 50 reads from bitmap row
				// 30.
				this.sourceRect.offset(0, this.topOffset);
				canvas.drawBitmap(this.bitmap, this.sourceRect, this.dirtyRect, null);
			}
		}
	}

	public void updatePreview(PointerTracker tracker) {
		if (this.isPreviewEnabled() == true) {
			PreviewState previewState;
			synchronized (this.previews) {
				// A state is created on a pointer's first update and then kept for that pointer
				// id.
				previewState = this.previews.get(tracker.pointerId);
				if (previewState == null) {
					previewState = new PreviewState();
					this.previews.put(tracker.pointerId, previewState);
				}
			}
			previewState.update(tracker.getStrokePoints(), tracker.getDownTime());
			invalidateView();
		}
	}

	@Override
	public void onLayout(int[] proximityCharsArray, int keyboardViewWidth, int keyboardViewHeight) {
		super.onLayout(proximityCharsArray, keyboardViewWidth, keyboardViewHeight);
		// The bitmap is taller than the keyboard so previews reaching above its top edge still fit.
		int topOffset = (int) (keyboardViewHeight * 0.25F);
		// For a 400 px tall keyboard, topOffset is 100 and the bitmap is 500 tall.
		this.width = keyboardViewWidth;
		this.height = (topOffset + keyboardViewHeight);
		this.topOffset = topOffset;
	}

	@Override
	public void release() {
		// After release, the next enabled draw sees a null bitmap and recreates it.
		recycleBitmap();
	}
}
