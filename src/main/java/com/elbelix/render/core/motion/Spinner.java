package com.elbelix.render.core.motion;

import com.elbelix.render.engine.util.Damper;

/** An angle eased toward the one last set, at the given speed (share of the distance per update). */
public class Spinner {
	private final Damper angle = new Damper();

	public void setSpeed(float speed) {
		angle.setSmoothing(speed);
	}

	public void setAngle(float target) {
		angle.setTarget(target);
	}

	public void update() {
		angle.update();
	}

	public float getAngle() {
		return angle.getValue();
	}
}
