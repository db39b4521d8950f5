package com.elbelix.render.engine.node;

/** Runs once per frame before its object draws (while the object has no animator). */
public abstract class DrawListener {
	public abstract void onDraw();
}
