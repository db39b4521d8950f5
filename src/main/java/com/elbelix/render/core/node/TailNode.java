package com.elbelix.render.core.node;

import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.SceneNode;

/**
 * A light tail: a textured ribbon along an arc of the given radius, its length an angle in radians
 * and its width a share of the radius; it moves on around the circle at the end of each frame.
 */
public class TailNode extends SceneNode {
	private static final int SEGMENTS = 32;
	private static final float STEP = 2f;
	private final float radius;
	private float length = 1f;
	private float width = 0.1f;

	public TailNode(ThemeController themeController, float radius, String texture) {
		super(themeController);
		this.radius = radius;
		setNode(new Mesh());
		build();
		setTexture(texture);
	}

	public void setLength(float length) {
		this.length = length;
		build();
	}

	public void setWidth(float width) {
		this.width = width;
		build();
	}

	private void build() {
		Mesh mesh = (Mesh) node;
		for (int s = 0; s <= SEGMENTS; s++) {
			double angle = length * s / SEGMENTS;
			// the ribbon narrows to a point at its tail end
			float half = radius * width / 2 * s / SEGMENTS;
			for (int side = 0; side < 2; side++) {
				float r = radius + (side == 0 ? -half : half);
				mesh.points().set(s * 2 + side, (float) (r * Math.cos(angle)), (float) (r * Math.sin(angle)), 0);
				mesh.uvs().set(s * 2 + side, (float) s / SEGMENTS, side, 0);
			}
		}
		if (mesh.faces().size() == 0) {
			for (int s = 0; s < SEGMENTS; s++) {
				mesh.faces().addFace((short) (s * 2), (short) (s * 2 + 1), (short) (s * 2 + 2));
				mesh.faces().addFace((short) (s * 2 + 1), (short) (s * 2 + 3), (short) (s * 2 + 2));
			}
		}
		mesh.calAABB();
	}

	/** Ends the frame's drawing: the tail moves on. */
	public void end() {
		getRotation().z += STEP;
	}
}
