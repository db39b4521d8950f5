package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.bitmap.LoadedBitmap;
import com.cmcm.gl.engine.texture.Texture;

public class EngineWrapper implements Renderable {
	protected Texture engine;

	public EngineWrapper(Texture engine) {
		this.engine = engine;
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
		return engine.getId();
	}

	public void setCount(int count) {
		engine.setCount(count);
	}

	@Override
	public int getWidth() {
		return engine.getWidth();
	}

	@Override
	public int getHeight() {
		return engine.getHeight();
	}

	public void setHeight(int height) {
		engine.setHeight(height);
	}

	public Texture getEngine() {
		return engine;
	}
}
