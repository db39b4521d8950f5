/*
 * Works out a sine wave from the uptime clock each time a script sends getValue. There is no start
 * command; time counts from when the object is made.
 */
package com.elbelix.render.runtime;

import android.os.SystemClock;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

/** A theme's WaveInterpolator: base + amplitude * sin(2 pi t / period), t in ms since it was made. */
public class WaveValue implements CommandHandler {
	private final float base;
	private final float amplitude;
	private final float period;
	private final long startTime = SystemClock.uptimeMillis();

	public WaveValue(Map<String, String> attrs) {
		base = TimingAnimator.parse(attrs.get("base"), 0);
		amplitude = TimingAnimator.parse(attrs.get("amplitude"), 1);
		period = TimingAnimator.parse(attrs.get("period"), 1000);
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("getValue".equals(command)) {
			// For example, with base 0, amplitude 1 and period 1000, the phase is pi/2 at 250 ms
			// after creation, so the value is 1. The wave repeats every period ms.
			double phase = 2 * Math.PI * (SystemClock.uptimeMillis() - startTime) / period;
			return new ParameterObject(base + amplitude * (float) Math.sin(phase));
		}
		return null;
	}
}
