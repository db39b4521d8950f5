package com.elbelix.render.engine.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The display's density and size, from the resources given at start (the system's until then). */
public class DensityUtils {
	private static DisplayMetrics metrics;

	public static void init(Resources resources) {
		metrics = resources.getDisplayMetrics();
	}

	private static DisplayMetrics metrics() {
		return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
	}

	public static float dpToPx(float dp) {
		return dp * metrics().density;
	}

	public static int getScreenWidth() {
		return metrics().widthPixels;
	}

	public static int getScreenHeight() {
		return metrics().heightPixels;
	}
}
