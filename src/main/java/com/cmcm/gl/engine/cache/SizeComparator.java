/*
 * Orders TextureEntry objects by ascending size, treating null as size 0; for example, size 10
 * against null yields 10.
 */
package com.cmcm.gl.engine.cache;

import java.util.Comparator;

class SizeComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		return compareSizes((TextureEntry) o1, (TextureEntry) o2);
	}

	public int compareSizes(TextureEntry p1, TextureEntry p2) {
		int size1 = (p1 != null) ? p1.size : 0;
		int size2 = (p2 != null) ? p2.size : 0;

		return size1 - size2;
	}
}
