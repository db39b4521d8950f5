package com.elbelix.render.core.model;

import com.elbelix.render.ThemeController;
import com.elbelix.render.wallpaper.SceneRoot;

/** A core scene written in code rather than by a theme's nodes; theme is its controller. */
public class ThemeModel extends SceneRoot {
	protected final ThemeController theme;

	public ThemeModel(ThemeController theme) {
		super(theme);
		this.theme = theme;
	}
}
