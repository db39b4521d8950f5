/*
 * Keeps the current switches in one static array. setTransforms replaces the array with a plain
 * Transform per path, in order, and count and get read it.
 */
package com.elbelix.render.engine.node.effect.transform;

import com.elbelix.render.engine.node.effect.transform.types.Transform;

/** The switches a theme's switcher has: one per source path. */
public class TransformRegistry {
	private static final TransformRegistry INSTANCE = new TransformRegistry();
	public static Transform[] transforms = new Transform[0];

	public static TransformRegistry getInstance() {
		return INSTANCE;
	}

	public void setTransforms(String[] paths) {
		Transform[] list = new Transform[paths.length];
		for (int i = 0; i < paths.length; i++) {
			list[i] = new Transform(paths[i]);
		}
		transforms = list;
	}

	public int count() {
		return transforms.length;
	}

	/**
	 * The index must be below count(). Before the first setTransforms the array is empty.
	 */
	public static Transform get(int index) {
		return transforms[index];
	}
}
