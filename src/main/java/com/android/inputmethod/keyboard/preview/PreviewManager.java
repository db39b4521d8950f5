/*
 * Shows a popup view above each pressed key inside the keyboard's GL view group. show gets a view
 * (the key's current one, else a recycled one, else a new one added to the keyboard view),
 * positions it, and then either makes it visible at once or runs show and dismiss animators stored
 * in the view's tag. activeViews maps keys to visible views, and dismiss moves views to
 * recycledViews. Views are only hidden and reused, never removed from the keyboard view.
 */
package com.android.inputmethod.keyboard.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.theme.ThemeManager;
import com.android.inputmethod.theme.custom.CustomTheme;
import com.android.inputmethod.util.geometry.CoordinateUtils;
import com.android.inputmethod.util.view.ViewLayoutUtils;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class PreviewManager {
	/**
	 * Recycled views are INVISIBLE but remain children of the keyboard view.
	 */
	private final ArrayDeque<KeyPreviewView> recycledViews = new ArrayDeque<KeyPreviewView>();
	private final HashMap<Key, KeyPreviewView> activeViews = new HashMap<Key, KeyPreviewView>();

	private final PreviewConfig config;

	public PreviewManager(PreviewConfig config) {
		this.config = config;
	}


	private void layoutPreview(final Key key, KeyPreviewView previewView,
							   PreviewAnchor anchor, PreviewLayoutInfo layout,
							   int keyboardViewWidth, int[] defaultParams) {
		previewView.bind(key, anchor, layout, config);
		previewView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		config.applyTo(previewView);
		float density = KeyboardBaseHolder.getBase().getScreenDensity();
		// config sizes are in dp and are scaled by screen density, e.g. 40 at density 2.5 gives
		// 100 px; a previewWidth of 0 means the measured width is used instead.
		int previewWidth = (config.previewWidth == 0) ? previewView.getMeasuredWidth() : (int) (config.previewWidth * density);
		int previewHeight = (int) (config.previewHeight * density);

		final int keyWidth = key.getWidth();
		// Centers the preview over the key. A key at x=200 with width 60 and a 100 px preview
		// gives 180, plus the x offset from defaultParams.
		int previewX = (key.getX() - (previewWidth - keyWidth) / 2)
				+ CoordinateUtils.getX(defaultParams);
		int previewXAlign;
		// Alignment code: 0 means centered, 1 means clamped to config.leftEdgeX, 2 means clamped
		// to the right edge plus rightEdgeOffset. It is passed with the more-keys flag to pick the
		// background state.
		if (previewX < 0) {
			previewXAlign = 1;
			previewX = config.leftEdgeX;
		}
		else if (previewX > keyboardViewWidth - previewWidth) {
			previewXAlign = 2;
			previewX = keyboardViewWidth - previewWidth + config.rightEdgeOffset;
		}
		else {
			previewXAlign = 0;
		}
		boolean hasMoreKeys = (key.getMoreKeys() != null);
		previewView.setBackgroundState(hasMoreKeys, previewXAlign);

		// The preview's bottom sits at the key's top, shifted by config.offsetY and the y offset
		// from defaultParams.
		int previewY = key.getY() - previewHeight
				+ config.offsetY + CoordinateUtils.getY(defaultParams);

		ViewLayoutUtils.placeViewAt(previewView
				, previewX, previewY, previewWidth, previewHeight);
		// The pivot at bottom-center makes scale animations grow out of the key.
		previewView.setPivotX(previewWidth / 2.0f);
		previewView.setPivotY(previewHeight);
	}

	private Animator createDismissAnimator(final Key key, KeyPreviewView previewView) {
		Animator dismissAnimator = this.config.createDismissAnimator(previewView);
		dismissAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				// When the dismiss animation ends, dismiss runs again without animation, which
				// unregisters the view, hides it and recycles it.
				dismiss(key, false);
			}
		});
		return dismissAnimator;
	}

	public Animator createShowAnimator(final Key key, final KeyPreviewView previewView) {
		Animator showAnimator = this.config.createShowAnimator(previewView);
		showAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animator) {
				// Visibility and the activeViews entry wait until the show animator actually
				// starts.
				presentView(key, previewView, false);
			}
		});
		return showAnimator;
	}

	public KeyPreviewView obtainView(Key key, GLViewGroup keyboardView) {
		// Taking the key's own view out of activeViews lets a repeated show reuse it; until
		// presentView puts it back, dismiss for this key finds nothing.
		KeyPreviewView view = this.activeViews.remove(key);
		if (view == null) {
			view = this.recycledViews.poll();
			if (view == null) {
				Context context = keyboardView.getContext();
				view = new KeyPreviewView(context, null);

				// A custom-theme background is reapplied to recycled views too. New views under
				// other themes get config.background, and recycled ones keep the background they
				// already have.
				if (ThemeManager.getInstance().isCustomTheme()) {
					StateListDrawable backgroundDrawable = ((CustomTheme) ThemeManager.getInstance().getCurrentTheme()).getKeyPreviewBackground();
					ThemeManager.getInstance().setViewBackground(view, backgroundDrawable);
				}
				else {
					ThemeManager.getInstance().setViewBackground(view, this.config.background);
				}
				keyboardView.addView(view, ViewLayoutUtils.newLayoutParams(keyboardView, 0, 0));
			}
			else {
				if (ThemeManager.getInstance().isCustomTheme()) {
					StateListDrawable backgroundDrawable = ((CustomTheme) ThemeManager.getInstance().getCurrentTheme()).getKeyPreviewBackground();
					ThemeManager.getInstance().setViewBackground(view, backgroundDrawable);
				}
			}
		}

		return view;
	}

	public void dismiss(Key key, boolean animation) {
		if (key == null) {
			return;
		}
		KeyPreviewView view = activeViews.get(key);
		if (view == null) {
			return;
		}
		final Object tag = view.getTag();
		// Animated dismissal is only possible when the view was presented with animation;
		// otherwise the view is recycled immediately.
		if (animation && tag instanceof KeyPreviewAnimators) {
			KeyPreviewAnimators animators = (KeyPreviewAnimators) tag;

			animators.startDismiss();
		}
		else {
			activeViews.remove(key);
			// An Animator tag is cancelled before the tag is cleared, and the view is hidden and
			// queued for reuse.
			if (tag instanceof Animator) {
				((Animator) tag).cancel();
			}
			view.setTag(null);
			view.setVisibility(View.INVISIBLE);
			recycledViews.add(view);
		}
	}

	/**
	 * Without animation, the view becomes visible and registered at once; with animation, both
	 * happen from the show animator's start callback.
	 */
	void presentView(Key key, KeyPreviewView previewView, boolean animation) {
		if (!animation) {
			previewView.setVisibility(View.VISIBLE);
			activeViews.put(key, previewView);
		}
		else {
			Animator showAnimator = createShowAnimator(key, previewView);
			Animator dismissAnimator = createDismissAnimator(key, previewView);
			KeyPreviewAnimators animators = new KeyPreviewAnimators(showAnimator, dismissAnimator);
			previewView.setTag(animators);
			animators.startShow();
		}
	}

	public void show(Key key, PreviewAnchor anchor, PreviewLayoutInfo layout,
					 int keyboardViewWidth, int[] defaultParams, GLViewGroup keyboardView, boolean animation) {
		KeyPreviewView previewView = obtainView(key, keyboardView);
		layoutPreview(key, previewView, anchor, layout, keyboardViewWidth, defaultParams);
		presentView(key, previewView, animation);
	}
}
