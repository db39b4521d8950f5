package com.elbelix.render.engine.node.effect.transform.types;

import com.cmcm.gl.engine.c3dengine.text.Object3d;

/** A switch that turns the node half a turn around its Y axis. */
public class RotationTransform extends Transform {
	public RotationTransform() {
		super(null);
	}

	@Override
	public void apply(Object3d node, float progress) {
		node.rotation().y = 180f * progress;
	}
}
