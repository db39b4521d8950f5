package com.elbelix.render;

import android.os.SystemClock;

import com.elbelix.render.config.ScreenMetrics;
import com.elbelix.render.engine.util.DensityUtils;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

/**
 * Values the theme's scenes and scripts read: time since the theme started and the length of one
 * turn (duration, ms), the screen size, the extent of the current touch, and a vertical offset.
 */
public class ThemeVariables implements CommandHandler {
	private final long startTime = SystemClock.uptimeMillis();
	private float duration = 60000f;
	private float offset;

	public long getStartTime() {
		return startTime;
	}

	public long getCurrentTime() {
		return SystemClock.uptimeMillis();
	}

	public float getDuration() {
		return duration;
	}

	public float getOffset() {
		return offset;
	}

	public float toPixels(float dp) {
		return DensityUtils.dpToPx(dp);
	}

	public float getWidth() {
		return DensityUtils.getScreenWidth();
	}

	public float getHeight() {
		return DensityUtils.getScreenHeight();
	}

	public float getMinX() {
		return ScreenMetrics.getMinX();
	}

	public float getMaxX() {
		return ScreenMetrics.getMaxX();
	}

	public float getMinY() {
		return ScreenMetrics.getMinY();
	}

	public float getMaxY() {
		return ScreenMetrics.getMaxY();
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("setOffset".equals(command)) {
			offset = params[0].mFValue;
		} else if ("setDuration".equals(command)) {
			duration = params[0].mFValue;
		} else if ("getWidth".equals(command)) {
			return new ParameterObject(getWidth());
		} else if ("getHeight".equals(command)) {
			return new ParameterObject(getHeight());
		}
		return null;
	}
}
