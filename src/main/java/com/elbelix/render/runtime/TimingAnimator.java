package com.elbelix.render.runtime;

import com.elbelix.engine.render.scene.animation.RepeatAnimator;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

/**
 * A theme's TimingAnimation: moves one property of its object (attribute property, e.g. X, Alpha,
 * RotationZ: the object's set command of that name) from "from" to "to" over "frames" frames,
 * "repeat" more times.
 */
public class TimingAnimator extends RepeatAnimator implements CommandHandler {
	private final String setter;
	private final float from;
	private final float to;
	private final int frames;
	private int frame;
	private int repeats;

	public TimingAnimator(Map<String, String> attrs) {
		setter = "set" + attrs.get("property");
		from = parse(attrs.get("from"), 0);
		to = parse(attrs.get("to"), 1);
		frames = Math.max(1, (int) parse(attrs.get("frames"), 1));
		repeatCount = (int) parse(attrs.get("repeat"), 0);
	}

	public static float parse(String value, float defaultValue) {
		return value == null ? defaultValue : Float.parseFloat(value);
	}

	@Override
	public void update() {
		frame++;
		target.callCommand(setter, new ParameterObject(from + (to - from) * frame / frames));
		if (frame >= frames) {
			if (repeatCount < 0 || repeats < repeatCount) {
				repeats++;
				frame = 0;
			} else {
				target.removeAnimator(this);
			}
		}
	}

	@Override
	public void stop() {
		frame = 0;
		repeats = 0;
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("getProgress".equals(command)) {
			return new ParameterObject((float) frame / frames);
		}
		return null;
	}
}
