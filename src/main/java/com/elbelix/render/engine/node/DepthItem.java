package com.elbelix.render.engine.node;

/** A group's child with the depth its drawing order is sorted by. */
public class DepthItem {
	public final SceneObject object;
	public int depth;

	public DepthItem(SceneObject object) {
		this.object = object;
	}
}
