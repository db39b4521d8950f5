package com.elbelix.engine.render.scene.animation;

/** An animation that runs again the given number of times (-1: forever) after its first run. */
public abstract class RepeatAnimator extends SceneAnimator {
	protected int repeatCount;

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}
}
