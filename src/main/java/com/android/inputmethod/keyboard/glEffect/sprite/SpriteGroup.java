/*
 * Owns a list of TouchEffect children built from layer configs and drives their drawing, touches
 * and lifecycle. Drawing goes through a DrawCommander handed to a GLES20RecordingCanvas. Its
 * prepare step records alpha and opacity and lets each child prepare. Its draw step advances the
 * lifecycle ticker, applies alpha and draws each child with its blend. When the ticker starts or
 * stops, it calls activate or deactivate, which reset or release every child once per change.
 */
package com.android.inputmethod.keyboard.glEffect.sprite;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.EffectHost;
import com.android.inputmethod.keyboard.glEffect.timing.SmoothTicker;
import com.android.inputmethod.theme.Layer;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.command.DrawCommander;
import com.cmcm.gl.engine.command.draw.DrawInfo;
import com.cmcm.gl.engine.render.RenderStates;
import com.cmcm.gl.view.GLES20RecordingCanvas;
import com.elbelix.render.FloatFilter;

import java.util.ArrayList;

// sprite container
public class SpriteGroup {

	private DrawCommander commander;
	private ArrayList<TouchEffect> children;
	private SmoothTicker lifecycle;
	private ThemeAssets theme;

	private EffectHost parent;
	float alpha;
	float opacity;

	private float timeScale;
	private boolean dirty = false;
	private boolean visible = true;
	private boolean rendering = true;
	private boolean active = false;

	public EffectHost getParent() {
		return parent;
	}

	public SpriteGroup(EffectHost parent, ThemeAssets theme) {
		this(parent, theme, null);
	}

	/**
	 * init() must run before addLayers, because adding children needs the children list and the
	 * commander it creates.
	 */
	public SpriteGroup(EffectHost parent, ThemeAssets theme, ArrayList<Layer> config) {
		this.parent = parent;
		this.theme = theme;
		init();
		if (config != null) {
			addLayers(config);
		}
	}

	private void init() {
		// The ticker's start and stop callbacks are the only place here that activates or
		// deactivates the group.
		lifecycle = new SmoothTicker() {
			@Override
			public void onStop() {
				SpriteGroup.this.deactivate();

			}

			@Override
			public void onStart() {
				SpriteGroup.this.activate();
			}
		};
		children = new ArrayList<TouchEffect>();
		commander = new DrawCommander() {
			@Override
			public void prepare(DrawInfo theDraw) {
				// Copied on every prepare pass so getAlpha and getOpacity return the values of the
				// latest frame.
				alpha = theDraw.alpha;
				opacity = theDraw.opacity;
				prepareChildren(this, theDraw);
			}

			@Override
			public void draw(DrawInfo theBind) {
				beginDraw();
				// The alpha scale is multiplied by 255, so a scale of 0.5 applies 127.5.
				RenderStates.applyAlpha(theBind.state, theBind.alphaScale * 255);
				drawChildren();
			}
		};
		// Clipping is skipped until enableClip() turns it on.
		commander.setSkipClip(true);
	}

	public void startLifecycle() {
		lifecycle.enable();
	}

	/**
	 * The active flag makes repeated start calls reset the children only once.
	 */
	public void activate() {
		if (!active) {
			active = true;
			for (int i = 0; i < children.size(); i++) {
				children.get(i).onReset();
			}
		}
	}

	public float getAlpha() {
		return alpha;
	}

	public ArrayList<TouchEffect> getChildren() {
		return children;
	}

	public void setTimeScale(float scale) {
		timeScale = scale;
	}

	/**
	 * Other canvas types draw nothing for this group.
	 */
	public final void drawOn(Canvas canvas) {
		if (canvas instanceof GLES20RecordingCanvas) {
			((GLES20RecordingCanvas) canvas).drawCommander(commander);
		}
	}

	public final void dispatchTouch(MotionEvent event, boolean forSuggestion) {
		// Uses the rendering flag latched by the last prepare pass, so a hidden group stops taking
		// touches once the next frame is prepared.
		if (rendering) {
			for (int i = 0; i < children.size(); i++) {
				children.get(i).dispatchTouch(event, forSuggestion);
			}
		}
	}

	public void addLayer(LayerConfig config) {
		TouchEffect sprite = SpriteBuilder.createSprite(this, theme, config);
		addChild(sprite);
	}

	/**
	 * Null sprites, for example from unknown layer types, are ignored.
	 */
	public void addChild(TouchEffect spriteAnimation) {
		if (spriteAnimation != null) {
			children.add(spriteAnimation);
			onChildAdded(spriteAnimation);
			dirty = true;
		}
	}

	/**
	 * Empty hook run after each child is appended; subclasses can override it.
	 */
	public void onChildAdded(TouchEffect child) {

	}

	public void prepareChildren(DrawCommander commander, DrawInfo theDraw) {
		// Visibility is sampled here once per frame, so setVisible takes effect at the next
		// prepare pass for both drawing and touch dispatch.
		rendering = visible;
		if (rendering) {
			for (int i = 0; i < getChildren().size(); i++) {
				getChildren().get(i).prepareDraw(commander, theDraw);
			}
		}
	}

	public void setRenderOrder(FloatFilter filter, int order) {
		// The order is stored in the filter's channels field before the filter is queued on the
		// parent host.
		filter.channels = order;
		getParent().getFilterQueue().add(filter);
	}

	public void setVisible(Boolean visible) {
		if (visible != this.visible) {
			this.visible = visible;
		}
	}

	public ThemeAssets getTheme() {
		return theme;
	}

	public void addLayers(ArrayList<Layer> layers) {
		for (int i = 0; i < layers.size(); i++) {
			// A layer that fails to convert or build is logged and skipped, and the remaining
			// layers are still added.
			try {
				LayerConfig layerConfig = layers.get(i).getEoinfo();
				addLayer(layerConfig);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void beginDraw() {
		lifecycle.update();
	}

	public void drawChildren() {
		if (rendering) {
			for (int i = 0; i < children.size(); i++) {
				children.get(i).drawWithBlend();
			}
		}
	}

	public float getOpacity() {
		return opacity;
	}

	public SmoothTicker getLifecycle() {
		return lifecycle;
	}

	public void finishLifecycle() {
		lifecycle.disable();
	}

	public float getTimeScale() {
		return timeScale;
	}

	public ArrayList<TouchEffect> getChildList() {
		return children;
	}

	public void enableClip() {
		commander.setForceClipEnabled(true);
		commander.setSkipClip(false);
	}

	public void updateChildren() {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).onInit();
		}
	}

	/**
	 * Mirrors activate: children are released only when the group is currently active.
	 */
	public void deactivate() {
		if (active) {
			active = false;
			for (int i = 0; i < children.size(); i++) {
				children.get(i).onRelease();
			}
		}
	}
}
