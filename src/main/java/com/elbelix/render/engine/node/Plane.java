/*
 * Gives a scene node a flat rectangle mesh of fixed size, built once in the constructor.
 */
package com.elbelix.render.engine.node;

import com.cmcm.gl.engine.c3dengine.text.Rectangle;
import com.elbelix.render.ThemeController;

/** A flat width x height object. */
public class Plane extends SceneNode {
	public Plane(ThemeController themeController, float width, float height) {
		super(themeController);
		setNode(new Rectangle(width, height));
	}
}
