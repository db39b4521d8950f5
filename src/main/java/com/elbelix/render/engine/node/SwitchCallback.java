package com.elbelix.render.engine.node;

/** Run before a TransformSwitcher's first switch. */
public abstract class SwitchCallback {
	/**
	 * SwitchNode runs this as the owner's preSwitchCallback when a switch reaches its last frame.
	 */
	public abstract void run();
}
