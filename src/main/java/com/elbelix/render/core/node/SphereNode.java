/*
 * Builds a UV sphere mesh once, in the constructor, and hands it to the scene node to draw.
 */
package com.elbelix.render.core.node;

import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.SceneNode;

/** A textured sphere of the given radius, segW x segH segments. */
public class SphereNode extends SceneNode {
	public SphereNode(ThemeController themeController, float radius, int segW, int segH) {
		super(themeController);
		Mesh mesh = new Mesh();
		for (int row = 0; row <= segH; row++) {
			// Because y is radius * cos(polar), row 0 is the +y pole and row segH is the -y pole.
			double polar = Math.PI * row / segH;
			for (int col = 0; col <= segW; col++) {
				double azimuth = 2 * Math.PI * col / segW;
				// The points form a (segW+1) x (segH+1) grid, so the seam column repeats and u
				// runs from 0 to 1 without wrapping. For example, segW 4 gives 5 points per row.
				int i = row * (segW + 1) + col;
				mesh.points().set(i, (float) (radius * Math.sin(polar) * Math.cos(azimuth)),
						(float) (radius * Math.cos(polar)), (float) (radius * Math.sin(polar) * Math.sin(azimuth)));
				mesh.uvs().set(i, (float) col / segW, (float) row / segH, 0);
				// Each cell except those on the last row and column adds two triangles that join
				// this row to the next. The indices are cast to short.
				if (row < segH && col < segW) {
					mesh.faces().addFace((short) i, (short) (i + segW + 1), (short) (i + 1));
					mesh.faces().addFace((short) (i + 1), (short) (i + segW + 1), (short) (i + segW + 2));
				}
			}
		}
		mesh.calAABB();
		setNode(mesh);
	}
}
