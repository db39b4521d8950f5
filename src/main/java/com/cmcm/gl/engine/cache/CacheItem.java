/*
 * Cached render item that wraps a Layer and builds its texture asynchronously: the constructor
 * posts a task to the engine that clears the layer's holder and starts a Loader, and when loading
 * completes the stored callback is installed on the layer's host. release destroys the layer once,
 * while dispose and finalize hand the item to ReleaseQueue instead. The released flag is checked
 * at each stage, so work that arrives after release does nothing.
 */
package com.cmcm.gl.engine.cache;

import com.cmcm.gl.engine.RenderManager;
import com.cmcm.gl.engine.bitmap.LoadedBitmap;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.layer.Layer;
import com.cmcm.gl.engine.layer.LayerCallback;
import com.cmcm.gl.engine.loader.Loader;
import com.cmcm.gl.engine.loader.LoaderListener;
import com.cmcm.gl.engine.resource.Releasable;
import com.cmcm.gl.engine.resource.ReleaseQueue;

public class CacheItem implements Releasable, Renderable {
	Layer layer;
	boolean released = false;

	Loader loader;
	LayerCallback callback;

	private int width;
	private int height;
	
	public static CacheItem create(Layer layer) {
		return new CacheItem(layer);
	}

	/**
	 * Size is read once from the layer bounds; a zero width or height leaves the item with no load
	 * task.
	 */
	CacheItem(Layer layer) {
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
					Loader.begin();
					CacheItem.this.layer.getHolder().clear();
					CacheItem.this.layer.setListener(null);
					loader = Loader.obtain();
					LoaderListener loaderCallback = new LoaderListener() {
						@Override
						public void onComplete() {
							if (!released && CacheItem.this.layer.getHolder().isValid()) {
								loader.acquire();
								// callback is read here, at completion, so setCallback only needs
								// to run before loading finishes.
								CacheItem.this.layer.getHost().setCallback(callback);
								loader.release();
								loader = null;
							}
						}
					};
					loader.setListener(loaderCallback);
					Loader.end();
				}
			}
		};
		RenderManager.getInstance().requestRender();
		Engine.getInstance().post(task);
	}

	@Override
	public void onStart() {
		
	}

	@Override
	protected void finalize() throws Throwable {
		dispose();
	}

	/**
	 * Runs once; afterwards layer is null, which is why getTextureId and onRecycle test released
	 * first.
	 */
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
	
	public void setCallback(LayerCallback callback) {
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
