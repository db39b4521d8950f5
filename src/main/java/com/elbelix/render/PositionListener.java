/*
 * Abstract callback that receives a position as offsets from the left and top.
 */
package com.elbelix.render;

public abstract class PositionListener {
	public abstract void onPosition(float fromLeft, float fromTop);
}
