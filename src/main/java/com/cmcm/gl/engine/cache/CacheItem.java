package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.bitmap.LoadedBitmap;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.resource.ReleaseQueue;

public class CacheItem implements com.cmcm.gl.engine.resource.Releasable, Renderable {
	com.cmcm.gl.engine.layer.Layer layer;
	boolean released = false;

	com.cmcm.gl.engine.loader.Loader loader;
	com.cmcm.gl.engine.layer.LayerCallback callback;

	private int width;
	private int height;
	
	public static CacheItem create(com.cmcm.gl.engine.layer.Layer layer) {
		return new CacheItem(layer);
	}

	CacheItem(com.cmcm.gl.engine.layer.Layer layer) {
		this.layer = layer;
		width = this.layer.getBounds().getWidth();
		height = this.layer.getBounds().getHeight();
		
		if (width == 0 || height == 0)
			return;
		// Posted to the engine; does nothing once this item is released or its holder is no longer valid
		Runnable task = new Runnable() {
			@Override
			public void run() {
				if (!released && CacheItem.this.layer.getHolder().isValid()) {
					com.cmcm.gl.engine.loader.Loader.begin();
					CacheItem.this.layer.getHolder().clear();
					CacheItem.this.layer.setListener((com.cmcm.gl.engine.layer.LayerListener) null);
					loader = com.cmcm.gl.engine.loader.Loader.obtain();
					com.cmcm.gl.engine.loader.LoaderListener loaderCallback = new com.cmcm.gl.engine.loader.LoaderListener() {
						@Override
						public void onComplete() {
							if (!released && CacheItem.this.layer.getHolder().isValid()) {
								loader.acquire();
								CacheItem.this.layer.getHost().setCallback(callback);
								loader.release();
								loader = null;
							}
						}
					};
					loader.setListener(loaderCallback);
					com.cmcm.gl.engine.loader.Loader.end();
				}
			}
		};
		com.cmcm.gl.engine.RenderManager.getInstance().requestRender();
		Engine.getInstance().post(task);
	}

	@Override
	public void onStart() {
		
	}

	@Override
	protected void finalize() throws Throwable {
		dispose();
	}

	@Override
	public final void release() {
		if (!released) {
			layer.destroy();
			layer = null;
			released = true;
		}
	}

	@Override
	public void onRecycle() {
		if (!released && getTextureId() != 0) {
			layer.getHolder().clear();
		}
	}
	
	public final void dispose() {
		if (!released) {
			ReleaseQueue.enqueue(this);
		}
	}
	
	public void setCallback(com.cmcm.gl.engine.layer.LayerCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDetach() {
	}

	@Override
	public void setSource(LoadedBitmap loadedBitmap) {
	}

	@Override
	public int getTextureId() {
		return released ? 0 : layer.getHolder().getTextureId();
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
