package com.elbelix.render;

/** Told of a touch going down, moving and going up, in screen pixels. */
public abstract class TouchListener {
	public abstract void onTouchDown(float x, float y);

	public abstract void onTouchMove(float x, float y);

	public abstract void onTouchUp(float x, float y);
}
