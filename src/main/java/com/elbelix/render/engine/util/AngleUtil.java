package com.elbelix.render.engine.util;

public class AngleUtil {
	/** The angle equal to target (mod 360) that lies nearest to current, so an ease never turns the long way. */
	public static float approach(float current, float target) {
		float diff = (target - current) % 360f;
		if (diff > 180f) {
			diff -= 360f;
		} else if (diff < -180f) {
			diff += 360f;
		}
		return current + diff;
	}
}
