package com.elbelix.engine.render.scene.animation;

import com.elbelix.render.engine.node.SceneObject;

/** An animation run on a scene object once per frame while it is added to the object. */
public abstract class SceneAnimator {
	protected SceneObject target;

	public void setTarget(SceneObject target) {
		this.target = target;
	}

	public abstract void update();

	/** Stops the run; added again, the animation starts over. */
	public abstract void stop();
}
