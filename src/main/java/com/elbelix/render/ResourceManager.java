package com.elbelix.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * The theme's resources by name: the values set with {@link #setResources} (a Bitmap, or a file
 * path), else what the image provider finds.
 */
public class ResourceManager {
	private ImageProvider imageProvider;
	private HashMap<String, Object> resources = new HashMap<String, Object>();
	private int version = 1;

	public ResourceManager(ImageProvider provider) {
		imageProvider = provider;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public ImageProvider getImageProvider() {
		return imageProvider;
	}

	public void setResources(HashMap<String, Object> res) {
		resources = res != null ? res : new HashMap<String, Object>();
	}

	/** The file path of a named resource; the name itself when nothing maps it. */
	public String resolve(String name) {
		Object value = resources.get(name);
		if (value instanceof String) {
			return (String) value;
		}
		String path = imageProvider != null ? imageProvider.resolvePath(name, "raw") : null;
		return path != null ? path : name;
	}

	public Bitmap loadBitmap(String name) {
		Object value = resources.get(name);
		if (value instanceof Bitmap) {
			return (Bitmap) value;
		}
		if (value == null && imageProvider != null) {
			return imageProvider.loadBitmap(name, "drawable");
		}
		return BitmapFactory.decodeFile(resolve(name));
	}

	public void release() {
		if (imageProvider != null) {
			imageProvider.clear();
		}
		imageProvider = null;
		resources = new HashMap<String, Object>();
	}
}
