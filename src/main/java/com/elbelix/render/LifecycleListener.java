package com.elbelix.render;

/** Told when the theme pauses and resumes. */
public abstract class LifecycleListener {
	public abstract void onPause();

	public abstract void onResume();
}
