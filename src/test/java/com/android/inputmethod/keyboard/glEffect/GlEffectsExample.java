/*
 * Walks through one keyboard frame: it builds a 320 by 216 keyboard, wires a theme's GL effect,
 * renderer and host, records each key's drawing into a display list and lets the engine run it
 * into effect groups. It then plays a scatter and a fade-in over five engine frames, shows and
 * dismisses a key preview, and draws a gesture into a bitmap. Results are printed rather than
 * asserted. The setup calls come first because the keyboard builder and subtype lookups rely on
 * them.
 */
package com.android.inputmethod.keyboard.glEffect;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardBuilder;
import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.keyboard.glEffect.bokeh.BokehBurstLayers;
import com.android.inputmethod.keyboard.glEffect.scatter.KeyFadeEffect;
import com.android.inputmethod.keyboard.glEffect.scatter.KeyScatterAnimator;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.keyboard.preview.PreviewAnchor;
import com.android.inputmethod.keyboard.preview.PreviewConfig;
import com.android.inputmethod.keyboard.preview.PreviewLayoutInfo;
import com.android.inputmethod.keyboard.preview.PreviewManager;
import com.android.inputmethod.keyboard.preview.PreviewRenderer;
import com.android.inputmethod.subtype.SubtypeManager;
import com.android.inputmethod.subtype.SubtypeUtils;
import com.android.inputmethod.theme.KeyboardTheme;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.cache.Graphic;
import com.cmcm.gl.engine.command.item.DisplayItem;
import com.cmcm.gl.engine.command.op.CommandOp;
import com.cmcm.gl.engine.command.op.DrawOp;
import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.text.TextGraphic;
import com.cmcm.gl.view.GLES20RecordingCanvas;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.lantavel.common.utils.AppContext;
import com.lantavel.preview.environment.PreviewEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The README's example: the embedding keyboard's part for the GL key effects (run with -Dtest=GlEffectsExample). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlEffectsExample {
	/**
	 * Appends the graphic's draw op, when there is one, and then always a key-effect command of
	 * the given kind, so a call with a null graphic records only the command.
	 */
	private static void record(DisplayList list, int kind, Key key, Graphic graphic, float x, float y) {
		if (graphic != null) {
			DrawOp op = new DrawOp();
			op.graphic = graphic;
			op.width = graphic.getWidth();
			op.height = graphic.getHeight();
			// Entries 12 and 13 of the op's matrix hold the x and y offset where the graphic is
			// drawn.
			op.matrix[12] = x;
			op.matrix[13] = y;
			list.add(new DisplayItem(op));
		}
		list.add(new DisplayItem(new CommandOp(new KeyEffect(kind, key))));
	}

	@Test
	public void keyboardFrame() {
		// The app context, the keyboard base and the subtype manager are set before the builder
		// runs, because building the keyboard uses them.
		Application app = RuntimeEnvironment.getApplication();
		AppContext.getInstance().init(app);
		KeyboardBaseHolder.setBase(new PreviewEnvironment());
		SubtypeManager.init(app);
		Engine engine = Engine.getInstance();
		KeyboardBuilder builder = new KeyboardBuilder(app, new EditorInfo());
		builder.setKeyboardGeometry(320, 216);
		builder.setSubtype(SubtypeUtils.getCurrentSubtype());
		Keyboard keyboard = builder.build().getKeyboard(0);

		// the theme's effect view, the renderer drawing into it and the keyboard host
		GLEffectView effectView = new GLEffectView(app);
		GLEffect effect = new GLEffect(new ThemeAssets(app), new BokehBurstLayers());
		effect.setTargetView(effectView);
		GlKeyboardRenderer renderer = new GlKeyboardRenderer(new Theme(effect));
		// The host reaches the renderer and the effect's sprites through this target; the scatter
		// and fade below act on it.
		KeyboardHost host = new KeyboardHost(new EffectTarget(effectView, renderer, effect.getSprites()));

		// one keyboard frame: the renderer's commanders, then each key's background and label; the engine runs them
		GLES20RecordingCanvas canvas = new GLES20RecordingCanvas();
		// The renderer's own commands are drawn first, so they come before every key's entries in
		// the list.
		renderer.draw(canvas);
		for (Key key : keyboard.getKeys()) {
			// Per key: a background graphic with a kind 2 command, a label offset 11 right and 21
			// down with a kind 0 command, and then a kind 8 command that carries the key.
			record(canvas.getDisplayList(), 2, null, new Graphic(key.getWidth(), key.getHeight()), key.getX(), key.getY());
			record(canvas.getDisplayList(), 0, null, new TextGraphic(key.getLabel(), new Paint(), 10, 12), key.getX() + 11, key.getY() + 21);
			record(canvas.getDisplayList(), 8, key, null, 0, 0);
		}
		// The engine runs the recorded list in a keyboard-sized area, and this fills the
		// renderer's draw state with effect groups.
		GLEngine.runCommanders(canvas.getDisplayList(), keyboard.width, keyboard.height);
		// The first group, labelled q in the printout, is followed through the frames below.
		EffectGroup q = renderer.getDrawState().getKeys().get(0);
		System.out.printf("groups built: %d for %d keys%n", renderer.getDrawState().getKeys().size(), keyboard.getKeys().size());

		// A null listener means nothing is told when the scatter ends.
		new KeyScatterAnimator(host).scatter(null);
		new KeyFadeEffect(host).fadeIn();
		// Frames are drawn at 0, 250, 500, 750 and 1000 ms, five in all, with the main looper
		// moved on 250 ms after each one.
		for (int ms = 0; ms <= 1000; ms += 250) {
			engine.drawFrame();
			System.out.printf("%4d ms: key %s at (%.1f, %.1f), bokeh layer alpha %.0f%n", ms, q.getLabel(),
					q.getCurrentChild().getPosition().x, q.getCurrentChild().getPosition().y,
					effect.getSprites().getChildren().get(0).getTarget().alpha());
			ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		}

		// a key preview above the edge key q, kept inside the keyboard, then dismissed
		PreviewConfig config = new PreviewConfig();
		// The preview is 60 by 80, and leftEdgeX 2 is the smallest left margin it may take, which
		// keeps a preview over the edge key inside the keyboard.
		config.previewWidth = 60;
		config.previewHeight = 80;
		config.leftEdgeX = 2;
		PreviewManager previews = new PreviewManager(config);
		GLViewGroup keyboardView = new GLViewGroup(app);
		Key edge = keyboard.getKeys().get(0);
		previews.show(edge, new PreviewAnchor(), new PreviewLayoutInfo(), keyboard.width, new int[] { 0, 0 }, keyboardView, false);
		System.out.printf("preview of %s: x %d%n", edge.getLabel(),
				((ViewGroup.MarginLayoutParams) keyboardView.getChildAt(0).getLayoutParams()).leftMargin);
		previews.dismiss(edge, false);

		// a gesture from q to t drawn by the keyboard view's preview renderer
		PreviewRenderer gesture = new PreviewRenderer(new KeyboardTheme());
		gesture.setView(keyboardView);
		gesture.onLayout(null, keyboard.width, keyboard.height);
		PointerTracker tracker = new PointerTracker(0);
		// The pointer goes down at (16, 27) and moves to (144, 27); the probed pixel at (80, 27)
		// lies halfway along, so the gesture trail should cover it.
		tracker.onDown(16, 27, SystemClock.uptimeMillis());
		tracker.onMove(144, 27);
		gesture.updatePreview(tracker);
		// The bitmap matches the keyboard's size so that the renderer's layout and the probed
		// pixel share one space.
		Bitmap screen = Bitmap.createBitmap(keyboard.width, keyboard.height, Bitmap.Config.ARGB_8888);
		gesture.draw(new Canvas(screen));
		System.out.printf("gesture pixel at (80, 27): #%08X%n", screen.getPixel(80, 27));
	}
}
