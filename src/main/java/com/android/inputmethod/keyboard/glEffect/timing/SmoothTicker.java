/*
 * Adds up elapsed seconds scaled by a weight that eases toward 1 while enabled and toward 0 while
 * disabled, so value speeds up and slows down instead of jumping. update must be called
 * repeatedly, for example once per frame. onStart and onStop are empty hooks that fire only on a
 * state change; with started initially true, the first enable fires nothing.
 */
package com.android.inputmethod.keyboard.glEffect.timing;

import android.os.SystemClock;

public class SmoothTicker {
	private long lastTime = 0;

	private float weight = 1;
	private float value;

	private int state = 0;
	private boolean started = true;

	public void enable() {
		state = 0;
	}

	public void disable() {
		state = 1;
	}

	public float getValue() {
		return value;
	}

	public void update() {
		if (state == 0) {
			if (started == false) {
				started = true;
				onStart();
				// lastTime is reset on restart so the time spent paused is not added to value.
				lastTime = SystemClock.elapsedRealtime();
			}
			if (weight != 1) {
				// Eases 20% of the gap per update, snapping once within 0.02. Starting from 0, the
				// weight goes 0.2, 0.36, 0.49 and so on.
				weight += (1 - weight) * 0.2f;

				if (Math.abs(weight - 1) < 0.02) weight = 1;
			}
		}
		else if (state == 1) {
			if (started == true) {
				started = false;
				onStop();
			}

			if (weight != 0) {
				// Only 1% per update, so slowing down takes about 390 updates to get from 1 down
				// to the 0.02 snap.
				weight += (0 - weight) * 0.01f;

				if (Math.abs(weight) < 0.02) weight = 0;
			}
		}
		if (weight != 0) {
			final long currentTime = SystemClock.elapsedRealtime();
			// The first tick only sets the baseline, so it adds nothing.
			if (lastTime == 0) lastTime = currentTime;
			final long delta = currentTime - lastTime;

			// For example, 16 ms at weight 0.5 adds 0.008.
			value += delta / 1000.0f * weight;

			lastTime = currentTime;
		}
	}

	public void onStart() {
	}

	public void onStop() {
	}
}
