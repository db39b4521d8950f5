/*
 * Keeps exactly three TouchPoints for one mesh; acquire hands out the first inactive point and
 * marks it active, and TouchPoint.release frees it again.
 */
package com.android.inputmethod.keyboard.glEffect.bulge;

import java.util.ArrayList;

class TouchPool {
	private ArrayList<TouchPoint> points;
	final BulgeMesh mesh;

	public TouchPool(BulgeMesh mesh) {
		this.mesh = mesh;
		points = new ArrayList<TouchPoint>();
		for (int i = 0; i < 3; i++) {
			points.add(new TouchPoint(mesh));
		}
	}

	public TouchPoint acquire() {
		TouchPoint point = null;
		for (int i = 0; i < 3; i++) {
			TouchPoint s = points.get(i);
			if (s.active == false) {
				point = s;
				break;
			}
		}

		// point stays null when all three points are taken, and the caller must handle that.
		if (point != null) {
			point.active = true;
		}

		return point;
	}
}
