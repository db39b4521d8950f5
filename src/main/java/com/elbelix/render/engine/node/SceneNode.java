/*
 * Adds named textures, a stored blend mode and a draw that a render callback can take over to
 * SceneObject. Each texture name gets one BitmapViewEntry, whose source loads the bitmap through
 * the theme's resource manager, so switching back to a name reuses its entry.
 */
package com.elbelix.render.engine.node;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.cache.BitmapSource;
import com.cmcm.gl.engine.cache.BitmapViewEntry;
import com.elbelix.render.ThemeController;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/** A drawn object with a texture (a theme resource by name) and a blend mode. */
public class SceneNode extends SceneObject {
	/**
	 * Holds one entry per texture name, so calling setTexture again with a name already seen
	 * builds no new source.
	 */
	private final HashMap<String, BitmapViewEntry> textures = new HashMap<String, BitmapViewEntry>();
	protected int blendMode;

	public SceneNode(ThemeController themeController) {
		super(themeController);
	}

	/**
	 * Applies the texture attribute first and then the generic properties that SceneObject reads.
	 * A null result or null attributes skip the texture step.
	 */
	public static SceneObject fromAttributes(Map<String, String> attrs, SceneNode result) {
		if (result != null && attrs != null && attrs.containsKey("texture")) {
			result.setTexture(attrs.get("texture"));
		}
		return SceneObject.applyProperties(attrs, result);
	}

	public void setTexture(final String name) {
		BitmapViewEntry entry = textures.get(name);
		if (entry == null) {
			entry = new BitmapViewEntry(new BitmapSource() {
				@Override
				public Bitmap getBitmap() {
					// The resource manager is read through context when the source is asked for
					// its bitmap, not when setTexture runs.
					return context.getResourceManager().loadBitmap(name);
				}
			});
			textures.put(name, entry);
		}
		node.texture(entry);
	}

	public void setBlendMode(int blendMode) {
		this.blendMode = blendMode;
	}

	/** The frame's update: the scale unit, then the animators or the draw listener. */
	public void update(float scaleUnit) {
		setScaleUnit(scaleUnit);
		updateAnimators();
	}

	/**
	 * Draws through SceneObject's own draw, so a render callback can call this to draw the mesh as
	 * part of its work.
	 */
	public void drawMesh() {
		super.draw();
	}

	@Override
	public void draw() {
		if (renderCallback != null) {
			renderCallback.onRender();
		} else {
			drawMesh();
		}
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("setTexture".equals(command)) {
			setTexture(params[0].mSValue);
			return null;
		}
		return super.callCommand(command, params);
	}
}
