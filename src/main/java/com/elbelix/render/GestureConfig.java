package com.elbelix.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.util.List;

/** A theme's gesture resources: its sounds, and its images kept by type and name. */
public class GestureConfig {

	public static class SoundItem {
		private final String name;
		private final String path;

		public SoundItem(String name, String path) {
			this.name = name;
			this.path = path;
		}

		public String getName() {
			return name;
		}

		public String getPath() {
			return path;
		}
	}

	public static class SoundSet {
		private final List<SoundItem> sounds;

		public SoundSet(List<SoundItem> sounds) {
			this.sounds = sounds;
		}

		public List<SoundItem> getSounds() {
			return sounds;
		}
	}

	/** Resources held under {@link #key}(name, type): a Bitmap, or the path of a file. */
	public static class ResourceUtils {
		public static int key(String name, String type) {
			return (type + "/" + name).hashCode();
		}

		public static String resolvePath(String name, String type, SparseArray<Object> items) {
			Object value = items.get(key(name, type));
			return value instanceof String ? (String) value : null;
		}

		/** The image, decoded from its file as drawn for the given density when it is a path. */
		public static Bitmap loadBitmap(Context context, String name, String type, int density, SparseArray<Object> items) {
			Object value = items.get(key(name, type));
			if (value instanceof Bitmap) {
				return (Bitmap) value;
			}
			String path = resolvePath(name, type, items);
			if (path == null) {
				return null;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDensity = density;
			options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
			return BitmapFactory.decodeFile(path, options);
		}
	}
}
