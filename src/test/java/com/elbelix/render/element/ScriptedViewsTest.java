/*
 * Tests the script-bound views: WallpaperView, bound to a Wallpaper ThemeNode, and
 * ScriptedElement, loaded from a Core ThemeNode. Each test loads handlers into the shared
 * ScriptEngine and binds a view so its handlers get a script handle. It then drives drawFrame,
 * renderFrame or the controller's ThemeEvent and reads script variables back with engine.getValue.
 * Sensor, drag, desktop-effect, touch, click, settings and lifecycle events pass from ThemeEvent
 * to the bound script functions, and drawFrame hands a touch to the scene object under it.
 */
package com.elbelix.render.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.view.Viewport;
import com.elbelix.render.ThemeController;
import com.elbelix.render.ThemeEvent;
import com.elbelix.render.config.ScreenMetrics;
import com.elbelix.render.engine.node.CommandNode;
import com.elbelix.render.engine.node.Plane;
import com.elbelix.render.util.SettingsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import theme_engine.model.ThemeNode;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ScriptedViewsTest {
	private static final float[] IDENTITY = new ColorMatrix().getArray();
	private final Context app = RuntimeEnvironment.getApplication();
	private final ThemeController controller = new ThemeController(app, null);
	private final ScriptEngine engine = controller.getScriptEngine();
	private final ThemeEvent events = controller.getThemeEvent();

	/**
	 * ScreenMetrics state is static and one test changes it, so it is reset to 0 after each test
	 * to keep the tests independent.
	 */
	@After
	public void screenOn() {
		ScreenMetrics.setState(0);
	}

	/**
	 * Reads a float script variable under the given handle; a name never assigned comes back null,
	 * so this helper only suits variables the script has set.
	 */
	private float value(int handle, String name) {
		return engine.getValue(handle, name).mFValue;
	}

	private void touch(int action, float x, float y) {
		events.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void drawFrameSetsTheCanvasGlobalsAndCallsTheScript() {
		// init runs once however many frames are drawn, and drawWallpaper sees CANVAS_WIDTH and
		// the wallpaper percent passed to drawFrame.
		engine.load("Wall.init { inits = inits + 1 }\nWall.drawWallpaper { w = CANVAS_WIDTH; p = Wall.getWallpaperPrecent() }\n"
				+ "Scened.onUpdate { updates = updates + 1 }");
		WallpaperView view = new WallpaperView(controller);
		view.bindScript(new ThemeNode("Wallpaper", "Wall"));
		view.drawFrame(1080, 1920, 0.5f, IDENTITY);
		view.drawFrame(1080, 1920, 0.5f, IDENTITY);
		// Two draws but one init shows that init is not repeated on later frames.
		assertEquals(1, value(view.scriptId, "inits"), 0);
		assertEquals(1080, value(view.scriptId, "w"), 0);
		assertEquals(0.5f, value(view.scriptId, "p"), 0);

		WallpaperView scened = new WallpaperView(controller);
		scened.bindScript(new ThemeNode("Wallpaper", "Scened"));
		// With a node set, drawFrame runs this script's onUpdate; the null read for w shows
		// variables are kept per handle, since w was set only under Wall's handle.
		scened.setNode(new CommandNode(controller));
		scened.drawFrame(1080, 1920, 0, IDENTITY);
		assertEquals(1, value(scened.scriptId, "updates"), 0);
		assertNull(engine.getValue(scened.scriptId, "w"));
	}

	@Test
	public void eventsReachTheWallpaperScriptFunctions() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
		shadowOf(sensors).addSensor(gravity);
		engine.load("Wall.onSensorChanged { sz = onSensorChanged_sensorZ }\nWall.onIconStartDrag { drag = 1 }\n"
				+ "Wall.onIconEndDrag { drag = 2 }\nWall.onDesktopEffectStart { effect = 1 }\nWall.onDesktopEffectEnd { effect = 2 }\n"
				+ "Wall.onClick { click = onClick_x }\nWall.onTouchDown { down = onTouchDown_x_GL; downY = onTouchDown_y_GL }\nWall.onTouchMove { move = onTouchMove_y }\n"
				+ "Wall.onTouchUp { up = onTouchUp_y }\nWall.onSettingsChange { setting = 1 }\nWall.onPause { paused = 1 }\nWall.onResume { paused = 0 }");
		WallpaperView view = new WallpaperView(controller);
		view.bindScript(new ThemeNode("Wallpaper", "Wall"));
		// All handler variables below are read back under this view's script handle.
		int id = view.scriptId;

		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {1, 2, 3}).build());
		// The sensor handler's result is read only after events.update, and sz then holds the
		// event's z value, 3.
		events.update();
		events.onIconDrag(true);
		events.onDesktopEffect(true);
		assertEquals(3, value(id, "sz"), 0);
		assertEquals(1, value(id, "drag"), 0);
		assertEquals(1, value(id, "effect"), 0);
		events.onIconDrag(false);
		events.onDesktopEffect(false);
		assertEquals(2, value(id, "drag"), 0);
		assertEquals(2, value(id, "effect"), 0);

		// The viewport is set before the touches so GL coordinates can be derived: a touch at
		// (600, 920) on 1080 by 1920 gives 600 - 540 = 60 and 960 - 920 = 40, read back as down
		// and downY.
		Viewport.set(1080, 1920);
		touch(MotionEvent.ACTION_DOWN, 600, 920);
		// Move and up pass the raw screen y, 55 and 60.
		touch(MotionEvent.ACTION_MOVE, 12, 55);
		touch(MotionEvent.ACTION_UP, 12, 60);
		assertEquals(60, value(id, "down"), 0);
		assertEquals(40, value(id, "downY"), 0);
		assertEquals(55, value(id, "move"), 0);
		assertEquals(60, value(id, "up"), 0);

		// A down and an up one pixel apart count as a click, which reports the up's x, 31.
		touch(MotionEvent.ACTION_DOWN, 30, 40);
		touch(MotionEvent.ACTION_UP, 31, 40);
		assertEquals(31, value(id, "click"), 0);

		// A settings change and a pause both reach the script; resume then sets paused back to 0.
		SettingsManager.getInstance().notifyChanged("speed");
		events.pause();
		assertEquals(1, value(id, "setting"), 0);
		assertEquals(1, value(id, "paused"), 0);
		events.resume();
		assertEquals(0, value(id, "paused"), 0);
	}

	@Test
	public void aTouchThatMovesAwayIsNoClick() {
		engine.load("Wall.onClick { click = 1 }");
		WallpaperView view = new WallpaperView(controller);
		view.bindScript(new ThemeNode("Wallpaper", "Wall"));
		touch(MotionEvent.ACTION_DOWN, 30, 40);
		// Moving 270 pixels between down and up is no click, so click is never assigned and reads
		// null.
		touch(MotionEvent.ACTION_UP, 300, 40);
		assertNull(engine.getValue(view.scriptId, "click"));
	}

	@Test
	public void drawFrameHandsTheTouchToTheHitObject() {
		// Ball's handlers set z from the raw touch y, negated on release.
		engine.load("Ball.onTouchDown { Ball.setZ(onTouchDown_y) }\nBall.onTouchUp { Ball.setZ(0 - onTouchUp_y) }");
		Plane ball = new Plane(controller, 100, 100);
		ball.loadScript("Ball");
		CommandNode scene = new CommandNode(controller);
		scene.addChild(ball);
		WallpaperView view = new WallpaperView(controller);
		view.bindScript(new ThemeNode("Wallpaper", "Wall"));
		view.setNode(scene);
		// toViewCoords(0, 0) gives where screen point (0, 0) lands in scene coordinates; placing
		// Ball there makes it the object hit by a touch at that corner.
		float[] at = com.cmcm.gl.engine.c3dengine.scene.SceneUtil.toViewCoords(0, 0);
		ball.getPosition().x = at[0];
		ball.getPosition().y = at[1];

		// Each touch reaches the hit object through the following drawFrame: the down at y 0
		// leaves z at 0, and the up at y 8 sets z to -8.
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		view.drawFrame(1080, 1920, 0, IDENTITY);
		assertEquals(0, ball.getPosition().z, 0);
		touch(MotionEvent.ACTION_UP, 0, 8);
		view.drawFrame(1080, 1920, 0, IDENTITY);
		assertEquals(-8, ball.getPosition().z, 0);
	}

	@Test
	public void renderFrameSetsTheCoreGlobalsAndFadesWithTheScreen() {
		// drawCore sees CORE_ALPHA and CANVAS_SCALE_FROM540; at 1080 wide the scale is 1080 / 540
		// = 2.
		engine.load("Core.init { inits = inits + 1 }\nCore.drawCore { a = CORE_ALPHA; w = CANVAS_SCALE_FROM540 }\n"
				+ "Core.onIconStartDrag { drag = 1 }\nCore.onTouchDown { down = onTouchDown_x; gl = onTouchDown_y_GL }");
		ScriptedElement core = new ScriptedElement(controller);
		core.load(new ThemeNode("Core", "Core"));
		core.renderFrame(1080, 1920, 1, 1, IDENTITY);
		assertEquals(1, value(core.handle, "a"), 0);
		assertEquals(2, value(core.handle, "w"), 0);

		// Screen state 3 drops the core alpha to 0.85, and the same value sits at index 18 of the
		// controller's color adjust matrix, the alpha scale entry of a 4 by 5 ColorMatrix.
		ScreenMetrics.setState(3);
		core.renderFrame(1080, 1920, 1, 1, IDENTITY);
		assertEquals(0.85f, value(core.handle, "a"), 1e-5);
		assertEquals(0.85f, controller.getColorAdjust().getArray()[18], 1e-5);
		// Still one init after two renders.
		assertEquals(1, value(core.handle, "inits"), 0);

		events.onIconDrag(true);
		Viewport.set(1080, 1920);
		// onTouchDown_x is the raw 7, while onTouchDown_y_GL is 960 - 920 = 40 with the 1080 by
		// 1920 viewport.
		touch(MotionEvent.ACTION_DOWN, 7, 920);
		assertEquals(1, value(core.handle, "drag"), 0);
		assertEquals(7, value(core.handle, "down"), 0);
		assertEquals(40, value(core.handle, "gl"), 0);
	}
}
