package com.elbelix.render.wallpaper;

import com.elbelix.render.ThemeController;
import com.elbelix.render.element.ScriptedElement;

/** The theme's core scene (the second child of the theme): a {@link ScriptedElement}. */
public class SceneRoot extends ScriptedElement {
	/**
	 * Adds nothing to ScriptedElement; it only passes the theme controller up.
	 */
	public SceneRoot(ThemeController themeController) {
		super(themeController);
	}
}
