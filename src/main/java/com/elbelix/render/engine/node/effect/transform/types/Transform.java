package com.elbelix.render.engine.node.effect.transform.types;

import com.cmcm.gl.engine.c3dengine.text.Object3d;

/** A switch between two looks of a node, shown at a progress 0..1; this one fades in the image at its source path. */
public class Transform {
	private final String source;

	public Transform(String source) {
		this.source = source;
	}

	public String getSource() {
		return source;
	}

	public void apply(Object3d node, float progress) {
		node.alpha(progress);
	}
}
