package com.android.inputmethod.keyboard.glEffect.sprite;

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

	public boolean matchesTarget(int target) {
		boolean matches = false;
		switch (target) {
		case 0:
			matches = hasFlag(1);
			break;
		case 1:
			matches = hasFlag(4);
			break;
		case 2:
			matches = hasFlag(2);
			break;
		default:
			break;
		}
		return matches;
	}

	public boolean hasFlag(int flag) {
		return (flags & flag) == flag;
	}
}
