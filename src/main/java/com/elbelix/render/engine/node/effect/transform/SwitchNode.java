package com.elbelix.render.engine.node.effect.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.c3dengine.text.Rectangle;
import com.cmcm.gl.engine.cache.BitmapSource;
import com.cmcm.gl.engine.cache.BitmapViewEntry;
import com.elbelix.render.engine.node.TransformSwitcher;
import com.elbelix.render.engine.node.effect.transform.types.Transform;

/**
 * The node a TransformSwitcher draws. A switch shows its transform's image and runs the transform
 * from 0 to 1 over {@link #FRAMES} frames; a queued switch starts when the running one is done, and
 * the owner's pre-switch callback runs when a switch ends.
 */
public class SwitchNode extends Rectangle {
	public static final int FRAMES = 30;
	private TransformSwitcher owner;
	private Transform current;
	private Transform next;
	/**
	 * Starting at FRAMES marks the node idle, so the first onDrawStart starts whatever transform
	 * is set.
	 */
	private int frame = FRAMES;

	public SwitchNode() {
		super(1, 1);
	}

	public void setOwner(TransformSwitcher owner) {
		this.owner = owner;
	}

	public void reset() {
		current = null;
		next = null;
		frame = FRAMES;
	}

	/** The transform the first switch shows. */
	public void setTransform(Transform transform) {
		next = transform;
	}

	/** The transform the next switch runs. */
	public void queueTransform(Transform transform) {
		// This and setTransform both replace next, so the last call before a start wins.
		next = transform;
	}

	/** Shows the set transform at once, fully. */
	public void applyNow() {
		if (start()) {
			// Setting frame to FRAMES skips the animation, and the owner's callback is not run for
			// this switch.
			frame = FRAMES;
			current.apply(this, 1);
		}
	}

	/** Starts running the queued transform. */
	public void applyNext() {
		start();
	}

	private boolean start() {
		if (next == null) {
			return false;
		}
		current = next;
		next = null;
		frame = 0;
		final String source = current.getSource();
		// The path is decoded inside getBitmap, not when the switch starts.
		if (source != null) {
			texture(new BitmapViewEntry(new BitmapSource() {
				@Override
				public Bitmap getBitmap() {
					return BitmapFactory.decodeFile(source);
				}
			}));
		}
		return true;
	}

	/** The frame's step, run by the owner before it draws. */
	@Override
	public void onDrawStart() {
		// Once a switch is done, or before the first one, a queued transform starts on this frame.
		if (frame >= FRAMES) {
			applyNext();
		}
		if (current != null && frame < FRAMES) {
			frame++;
			// Progress runs 1/30 up to 1. At frame 15 it is 0.5.
			current.apply(this, frame / (float) FRAMES);
			// Runs once per animated switch, on frame 30. owner must be set before any switch
			// runs.
			if (frame == FRAMES && owner.preSwitchCallback != null) {
				owner.preSwitchCallback.run();
			}
		}
	}

	/** Draws without the frame's step, which the owner has run. */
	@Override
	public void dispatchDraw() {
		// onDrawStart is left out because the owner has already run it this frame.
		if (elementVisible()) {
			onBindShader();
			onDrawChildStart();
		}
	}
}
