/*
 * Adapts a Context and a SparseArray of resource items to ImageProvider, and hands bitmap loading
 * and path resolution to ResourceUtils. Until setResources supplies items, or after clear, both of
 * those return null. Without a context, getPackageName returns "default".
 */
package com.elbelix.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.elbelix.render.GestureConfig.ResourceUtils;

class ResourceProvider implements ImageProvider{

	private Context context;
	private SparseArray<Object> sparseItems;
	final TrailSprite owner;
	ResourceProvider(TrailSprite trailSprite)
	{
		this.owner = trailSprite;
	}
	@Override
	public Bitmap loadBitmap(String resourceName, String type) {
		Bitmap r = null;
		if ( sparseItems != null ) {
			// Bitmaps are requested at DENSITY_XHIGH whatever the device density is.
			r= ResourceUtils.loadBitmap(context, resourceName, type, DisplayMetrics.DENSITY_XHIGH,
				sparseItems);
		}
		return r;
	}

	@Override
	public String getPackageName() {
		return context != null ? context.getPackageName() : "default";
	}
	
	public void setContext(Context ctx)
	{
		context = ctx;
	}
	
	public void setResources(SparseArray<Object> items)
	{
		sparseItems = items;
	}

	@Override
	public String resolvePath(String name, String type) {
		String r = null;
		if ( sparseItems != null ) {
			r = ResourceUtils.resolvePath(name, type, sparseItems);
		}
		return r;
	}

	@Override
	public void clear() {
		context = null;
		sparseItems = null;
	}

}
