package com.elbelix.render.util;

/** Told the name of a theme setting that changed. */
public abstract class SettingsListener {
	public abstract void onSettingsChanged(String name);
}
