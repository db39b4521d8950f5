package com.elbelix.render.engine.util;

/** A value that moves toward its target by a share (the smoothing) of the distance each update. */
public class Damper {
	private float value;
	private float target;
	private float smoothing = 1f;

	public void setSmoothing(float smoothing) {
		this.smoothing = smoothing;
	}

	public void setTarget(float target) {
		this.target = target;
	}

	public void update() {
		value += (target - value) * smoothing;
	}

	public float getValue() {
		return value;
	}
}
