/*
 * Holds shared static screen state and the state of the current touch. onTouch takes each touch
 * action and its point, and the getters read back the latest point, whether a finger is down, and
 * the box that the gesture has swept.
 */
package com.elbelix.render.config;

import android.view.MotionEvent;

/** The screen's state (0 shown .. 3 hidden) and the current touch: its point and the extent it has covered. */
public class ScreenMetrics {
	private static int state;
	private static boolean touching;
	private static float touchX, touchY, minX, maxX, minY, maxY;

	public static int getState() {
		return state;
	}

	public static void setState(int screenState) {
		state = screenState;
	}

	public static void onTouch(int action, float x, float y) {
		touchX = x;
		touchY = y;
		// A down resets the extent to its own point, so each gesture starts a new box, and later
		// actions only widen it. For example, a down at (10,20) and then a move to (30,5) give x
		// 10..30 and y 5..20.
		if (action == MotionEvent.ACTION_DOWN) {
			touching = true;
			minX = maxX = x;
			minY = maxY = y;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touching = false;
		}
		minX = Math.min(minX, x);
		maxX = Math.max(maxX, x);
		minY = Math.min(minY, y);
		maxY = Math.max(maxY, y);
	}

	public static boolean isTouching() {
		return touching;
	}

	public static float getTouchX() {
		return touchX;
	}

	public static float getTouchY() {
		return touchY;
	}

	public static float getMinX() {
		return minX;
	}

	public static float getMaxX() {
		return maxX;
	}

	public static float getMinY() {
		return minY;
	}

	public static float getMaxY() {
		return maxY;
	}
}
