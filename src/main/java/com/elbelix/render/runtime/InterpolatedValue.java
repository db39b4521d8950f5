/*
 * Reads its ends and duration from theme attributes and works out the value from the clock each
 * time it is asked. Scripts drive it with the start and getValue commands.
 */
package com.elbelix.render.runtime;

import android.os.SystemClock;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

/** A theme's ValueInterpolator: a value going from "from" to "to" over "duration" ms once started. */
public class InterpolatedValue implements CommandHandler {
	protected float from;
	protected float to;
	private final float duration;
	/**
	 * -1 means not started, so getValue stays at from until start. Another start restarts from
	 * from.
	 */
	private long startTime = -1;

	public InterpolatedValue(Map<String, String> attrs) {
		from = TimingAnimator.parse(attrs.get("from"), 0);
		to = TimingAnimator.parse(attrs.get("to"), 1);
		// The duration is at least 1 ms, which keeps the division in getValue finite.
		duration = Math.max(1, TimingAnimator.parse(attrs.get("duration"), 1000));
	}

	public float getValue() {
		if (startTime < 0) {
			return from;
		}
		// The value stops at to. For example, with from 0, to 10 and 1000 ms, it is 2.5 at 250 ms
		// after start.
		float t = Math.min(1, (SystemClock.uptimeMillis() - startTime) / duration);
		return from + (to - from) * t;
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("start".equals(command)) {
			startTime = SystemClock.uptimeMillis();
		} else if ("getValue".equals(command)) {
			return new ParameterObject(getValue());
		}
		return null;
	}
}
