/*
 * Draws a textured plane whose texture lookup is pushed around a touch point, so a bulge grows on
 * press and fades on release. onTouch takes a TouchPoint from a three-slot pool on ACTION_DOWN,
 * tweens its strength up, tweens it back down on ACTION_UP, and forwards every event to that point
 * so it can track the finger. On each shader bind, onBindShader eases the point toward the finger
 * and uploads radius, aspect ratio and center to BulgeShader.
 */
package com.android.inputmethod.keyboard.glEffect.bulge;

import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.text.Plane;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;
import com.cmcm.gl.engine.texture.Texture;

public class BulgeMesh extends Plane {
	private Texture texture = new Texture(0, false);
	private BulgeShader shader;

	private TouchPool touchPool;
	private TouchPoint activeTouch;

	public BulgeMesh() {
		super(0.0f, 0.0f, 30, 20);
		texture(texture);
		flipVerticalUV();
		touchPool = new TouchPool(this);

		shader = new BulgeShader(this);
		setCustomShader(shader);
	}

	@Override
	public void onBindShader() {
		super.onBindShader();

		// activeTouch is not cleared on ACTION_UP, so the fade-out tween keeps driving the shader
		// until strength reaches zero.
		if (activeTouch!=null) {
			activeTouch.smooth();
			shader.setRadius(activeTouch.strength);
			shader.setRatio(width() / height());
			shader.setCenter(activeTouch.getSmoothPosition());
		}

	}

	public void onTouch(MotionEvent event) {
		if (event == null) {
			return;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// acquire returns null when all three points are active; activeTouch then becomes null
			// and this gesture draws no bulge.
			final TouchPoint point = touchPool.acquire();
			activeTouch = point;
			if (point != null) {
				TweenState tween = new TweenState() {
					@Override
					public void onUpdate(float progress) {
						// Strength ramps linearly from 0 to 0.45 over 150 ms and is sent to the
						// shader as the radius, in texture-coordinate units.
						point.strength = 0.45f * progress;
					}
				};
				TweenManager.startTween(point.animation, 150, tween);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && activeTouch != null) {
			final TouchPoint point = activeTouch;
			// The fade starts from whatever strength the press reached, e.g. releasing halfway
			// through the press gives 0.225, which falls linearly to 0 over 250 ms.
			final float startStrength = point.strength;

			TweenState tween = new TweenState() {
				@Override
				public void onStart() {
					// The point goes back to the pool as soon as the fade starts, so a new press
					// can take it while it is still fading.
					point.release();
				}

				@Override
				public void onUpdate(float progress) {
					point.strength = startStrength + (0 - startStrength) * progress;

				}
			};
			// Cancelling the press tween first stops it from raising strength while the fade is
			// lowering it.
			TweenManager.removeTweenOf(point.animation);
			TweenManager.startTween(point.animation, 250, tween);
		}
		// Every event, including moves, updates the target position of the current point.
		if (activeTouch != null) {
			activeTouch.onTouch(event);
		}
	}
}
