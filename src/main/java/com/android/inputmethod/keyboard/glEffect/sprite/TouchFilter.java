/*
 * Decides, from bit flags, which MotionEvent actions a touch layer reacts to, and stores a touch
 * mode parsed from a string.
 */
package com.android.inputmethod.keyboard.glEffect.sprite;

import android.view.MotionEvent;

public class TouchFilter {
	public int flags = 0;
	// 0: default, 1: suggestion, 2: keyboard
	public int touchMode = 0;

	public TouchFilter() {
	}

	// touch mode
	public void setTouchMode(String mode) {
		if (mode == null) {
			touchMode = 0;
		} else {
			mode = mode.toLowerCase();
			if (mode.equals("suggestion")) {
				touchMode = 1;
			} else if (mode.equals("keyboard")) {
				touchMode = 2;
			} else {
				touchMode = 0;
			}
		}
	}

	public boolean matchesAction(int action) {
		boolean matches = false;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			matches = hasFlag(1);
			break;
		case MotionEvent.ACTION_UP:
			matches = hasFlag(4);
			break;
		case MotionEvent.ACTION_MOVE:
			matches = hasFlag(2);
			break;
		default:
			break;
		}
		return matches;
	}

	/**
	 * Every bit of flag must be set: flags = 5 matches 1 and 4, but not 2.
	 */
	public boolean hasFlag(int flag) {
		return (flags & flag) == flag;
	}
}
