/*
 * Holds one touch: a normalized target position, a smoothed position that trails it, the bulge
 * strength driven through its TweenTarget, and an active flag owned by TouchPool.
 */
package com.android.inputmethod.keyboard.glEffect.bulge;

import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.tween.target.TweenTarget;
import com.cmcm.gl.engine.math.Vector3;

class TouchPoint {
	public Vector3 targetPosition;
	public Vector3 smoothPosition;
	public float strength;
	public boolean active;

	public TweenTarget animation;

	final BulgeMesh mesh;

	TouchPoint(BulgeMesh mesh) {
		this.mesh = mesh;
		targetPosition = new Vector3();
		smoothPosition = new Vector3();
		strength = 0;
		active = false;
		animation = new TweenTarget();
	}

	public void release() {
		active = false;
	}

	public void onTouch(MotionEvent event) {
		// x is divided by mesh width and y is flipped so the bottom is 0, which matches texture
		// coordinates; a touch at the top edge gives y = 1.0.
		targetPosition.x = event.getX() / mesh.width();
		targetPosition.y = 1.0f - (event.getY() / mesh.height());

		// While there is no bulge yet, the position snaps so the bulge appears under the finger
		// instead of sliding in from the last spot.
		if (strength == 0) {
			smoothPosition.set(targetPosition);
		}
	}

	public void smooth() {
		// Each call closes 20% of the remaining gap, once per bind. A gap of 0.1 becomes 0.08
		// after one frame.
		smoothPosition.x += (targetPosition.x - smoothPosition.x) * 0.2f;
		smoothPosition.y += (targetPosition.y - smoothPosition.y) * 0.2f;
	}

	public Vector3 getSmoothPosition() {
		return smoothPosition;
	}
}
