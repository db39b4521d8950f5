/*
 * A single shared instance keeps listeners in the order they were added and passes each change
 * name to every one of them.
 */
package com.elbelix.render.util;

import java.util.ArrayList;
import java.util.List;

/** The theme's settings: tells the listeners of each change. */
public class SettingsManager {
	private static final SettingsManager INSTANCE = new SettingsManager();
	/**
	 * Duplicates are kept, so a listener added twice is told of each change twice.
	 */
	private final List<SettingsListener> listeners = new ArrayList<SettingsListener>();

	public static SettingsManager getInstance() {
		return INSTANCE;
	}

	public void addListener(SettingsListener listener) {
		listeners.add(listener);
	}

	public void notifyChanged(String name) {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onSettingsChanged(name);
		}
	}
}
