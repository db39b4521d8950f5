package com.elbelix.render.objects;

import java.util.HashMap;

/** What the theme's scenes load once and share by key (parsed models); cleared when the theme is released. */
public class SceneCache {
	private static final HashMap<String, Object> ITEMS = new HashMap<String, Object>();

	public static synchronized Object get(String key) {
		return ITEMS.get(key);
	}

	public static synchronized void put(String key, Object value) {
		ITEMS.put(key, value);
	}

	public static synchronized void clear() {
		ITEMS.clear();
	}
}
