/*
 * Contract for loading bitmaps, resolving paths by name and type, reporting a package name and
 * clearing held state.
 */
package com.elbelix.render;

import android.graphics.Bitmap;

public interface ImageProvider {
	public Bitmap loadBitmap(String resourceName, String type);
	public String getPackageName();
	public String resolvePath(String name, String type) ;
	public void clear();
}
