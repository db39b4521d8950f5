/*
 * Renderable that adapts an existing Texture: id and size are read from it on every call, and all
 * lifecycle hooks are empty.
 */
package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.bitmap.LoadedBitmap;
import com.cmcm.gl.engine.texture.Texture;

public class EngineWrapper implements Renderable {
	protected Texture texture;

	public EngineWrapper(Texture texture) {
		this.texture = texture;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRecycle() {

	}

	@Override
	public void onDetach() {

	}

	@Override
	public void setSource(LoadedBitmap loadedBitmap) {

	}

	@Override
	public int getTextureId() {
		return texture.getId();
	}

	public void setCount(int count) {
		texture.setCount(count);
	}

	@Override
	public int getWidth() {
		return texture.getWidth();
	}

	@Override
	public int getHeight() {
		return texture.getHeight();
	}

	/**
	 * Writes straight to the texture; nothing is cached here, so getHeight returns the new value
	 * at once.
	 */
	public void setHeight(int height) {
		texture.setHeight(height);
	}

	public Texture getTexture() {
		return texture;
	}
}
