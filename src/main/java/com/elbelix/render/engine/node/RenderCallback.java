package com.elbelix.render.engine.node;

/** Draws its object in place of the object's own draw. */
public abstract class RenderCallback {
	public abstract void onRender();
}
