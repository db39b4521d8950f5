package com.elbelix.render.engine.node.effect.rotation;

import com.cmcm.gl.engine.c3dengine.text.Mesh;

/**
 * A set of rings of points on a sphere of the given radius (segments points per ring, rings rings,
 * repeated in layers of growing radius) that turns by its speeds on each axis every frame.
 */
public class NodeConfig extends Mesh {
	private final float speedX, speedY, speedZ;

	public NodeConfig(int segments, float radius, int rings, float speedX, float speedY, float speedZ, int resolution, int layers) {
		this.speedX = speedX;
		this.speedY = speedY;
		this.speedZ = speedZ;
		int i = 0;
		for (int layer = 0; layer < Math.max(1, layers); layer++) {
			float r = radius * (1 + layer / (float) Math.max(1, resolution));
			for (int ring = 1; ring <= rings; ring++) {
				double polar = Math.PI * ring / (rings + 1);
				for (int s = 0; s < segments; s++) {
					double azimuth = 2 * Math.PI * s / segments;
					points().set(i++, (float) (r * Math.sin(polar) * Math.cos(azimuth)),
							(float) (r * Math.cos(polar)), (float) (r * Math.sin(polar) * Math.sin(azimuth)));
				}
			}
		}
		calAABB();
	}

	public void reset() {
		rotation().set(0, 0, 0);
	}

	@Override
	public void onDrawStart() {
		rotation().x += speedX;
		rotation().y += speedY;
		rotation().z += speedZ;
		super.onDrawStart();
	}
}
