/*
 * Tests ThemeController as the hub that wires a theme into the script engine. It registers its
 * camera, variables, events and sound manager as script objects, and builds either a preview scene
 * or a tree from a ThemeNode model. It also forwards pause, resume, frame updates and release to
 * the parts it built. Tests load script handlers with getScriptEngine().load, then call
 * setThemeModel and load(false), and idle the Robolectric main and GL loopers so posted timer,
 * interpolator and lifecycle work runs.
 */
package com.elbelix.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.elbelix.render.core.scene.lightball.DockScene;
import com.elbelix.render.core.scene.lightball.LightBallView;
import com.elbelix.render.engine.node.RotatingGroup;
import com.elbelix.render.engine.node.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;


import theme_engine.model.ThemeNode;
import theme_engine.model.theme3d.Timer;
import theme_engine.model.theme3d.ValueInterpolator;
import theme_engine.model.theme3d.WaveInterpolator;
import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ThemeControllerTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ThemeController controller = new ThemeController(app, null);

	/**
	 * Runs a script at handle 0 and returns its result object, whose mFValue, mBValue or mOValue
	 * holds the value.
	 */
	private ParameterObject run(String script) {
		return controller.getScriptEngine().runScript(0, script);
	}

	/**
	 * Builds a Theme whose Wallpaper, Wall, holds an interpolator from 0 to 10 over 100 ms, a wave
	 * of amplitude 2 and period 1000 ms, a repeating 50 ms timer and a scene with a plane Ball at
	 * x 5. It adds a Core node beside Wall and uses attrs as the Theme's attributes.
	 */
	private ThemeNode theme(String... attrs) {
		ThemeNode wall = new ThemeNode("Wallpaper", "Wall")
				.add(new ValueInterpolator("fade", "from", "0", "to", "10", "duration", "100"))
				.add(new WaveInterpolator("wave", "amplitude", "2", "period", "1000"))
				.add(new Timer("tick", "interval", "50", "repeat", "true"))
				.add(new ThemeNode("Scene", "scene").add(new ThemeNode("Plane", "Ball", "x", "5")));
		return new ThemeNode("Theme", null, attrs).add(wall).add(new ThemeNode("Core", "Core"));
	}

	@Test
	public void registersItsObjectsWithTheScriptEngine() {
		run("ThemeVariable.setOffset(12)\nCamera.setPosition(10, 0, 0)");
		// The camera is updated before reading, and the test expects the script getter to report 2
		// after setPosition(10, 0, 0).
		controller.getCamera().update();
		assertEquals(12, controller.getThemeVariables().getOffset(), 0);
		assertEquals(2, run("Camera.getX()").mFValue, 1e-4);
		assertTrue(run("ThemeEvent.isRunning()").mBValue);
		// Playing a sound name that was never loaded returns null rather than throwing.
		assertNull(run("SoundManager.play(\"none\")"));
		assertTrue(run("ObjectFactory.wrap(Camera)").mOValue instanceof theme_engine.script.ScriptTarget);
	}

	@Test
	public void previewWithoutModelBuildsTheLightBallAndTheDock() {
		// load(true) with no theme model builds the preview, with a LightBallView root and a
		// DockScene animation root.
		assertTrue(controller.load(true));
		assertTrue(controller.getRootNode() instanceof LightBallView);
		assertTrue(controller.getAnimationRoot() instanceof DockScene);
	}

	@Test
	public void themeModelBuildsTheEventTreeAndRegistersItsValues() {
		// Handlers are loaded by object name; tick and Ball only exist once the model is loaded.
		controller.getScriptEngine().load("tick.onTimer { Ball.setY(7) }");
		// version 2 turns force clipping off and autoSleep true turns auto sleep on, as the next
		// assertions expect.
		controller.setThemeModel(theme("version", "2", "autoSleep", "true"));
		assertTrue(controller.load(false));
		assertFalse(controller.isForceClip());
		assertTrue(controller.isAutoSleep());
		assertTrue(controller.getAnimationRoot().getNode() instanceof RotatingGroup);
		assertEquals(5, run("Ball.getX()").mFValue, 0);

		// After 50 ms the interpolator is halfway through its 100 ms, 0 + 10 * 0.5 = 5. The wave
		// gives 2 * sin(2π * 50 / 1000) = 2 * sin(π / 10), and the 50 ms timer has fired once and
		// set Ball's y to 7.
		run("fade.start()\ntick.start()");
		SystemClock.sleep(50);
		// Idling the main looper runs the tasks posted by the timer and interpolators for the
		// elapsed time.
		ShadowLooper.idleMainLooper();
		assertEquals(5, run("fade.getValue()").mFValue, 0.01);
		assertEquals(2 * Math.sin(Math.PI / 10), run("wave.getValue()").mFValue, 0.01);
		assertEquals(7, run("Ball.getY()").mFValue, 0);
	}

	@Test
	public void versionDefaultsTo1AndThenClips() {
		// A version that does not parse falls back to 1, which forces clipping; with no autoSleep
		// attribute, auto sleep stays off.
		controller.setThemeModel(theme("version", "x"));
		controller.load(false);
		assertTrue(controller.isForceClip());
		assertFalse(controller.isAutoSleep());
	}

	@Test
	public void timerOnlyFiresWhileTheThemeRuns() {
		controller.getScriptEngine().load("tick.onTimer { Ball.setY(7) }");
		controller.setThemeModel(theme());
		controller.load(false);
		// With theme events paused, the timer's tick after 60 ms must not run the handler, so
		// Ball's y stays 0.
		controller.getThemeEvent().pause();
		run("tick.start()");
		ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(0, run("Ball.getY()").mFValue, 0);
	}

	@Test
	public void pauseResumeReleaseAndUpdateFrameReachEveryPart() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The gravity sensor is added before load so the controller finds it when it builds its
		// parts.
		Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
		shadowOf(sensors).addSensor(gravity);
		controller.getScriptEngine().load("Wall.onPause { Ball.setX(1) }\nWall.onResume { Ball.setX(2) }\n"
				+ "Wall.onSensorChanged { Ball.setZ(onSensorChanged_sensorY) }\nscene.onUpdate { Ball.setY(3) }");
		controller.setThemeModel(theme());
		controller.load(false);
		SceneObject ball = (SceneObject) run("Ball").mOValue;

		controller.pause();
		// The test idles the GL looper so the posted pause work runs before the check; resume is
		// checked the same way.
		shadowOf(Engine.getInstance().getGlLooper()).idle();
		assertEquals(1, ball.getPosition().x, 0);
		controller.resume();
		shadowOf(Engine.getInstance().getGlLooper()).idle();
		assertEquals(2, ball.getPosition().x, 0);

		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {0, 4, 9}).build());
		// The sensor value takes effect over a frame: drawFrame and updateFrame run before the
		// check, and the handler sets z to the event's y value, 4.
		Engine.getInstance().drawFrame();
		controller.updateFrame();
		assertEquals(4, ball.getPosition().z, 0);
		// Drawing the animation root runs the scene's onUpdate handler, which sets y to 3.
		controller.getAnimationRoot().drawFrame(1080, 1920, 0, new float[20]);
		assertEquals(3, ball.getPosition().y, 0);

		run("tick.start()");
		// Release is checked after a timer was started. Once both loopers are idle, no main-looper
		// task is left scheduled, Ball has no node and the registry no longer finds it.
		controller.release();
		shadowOf(Engine.getInstance().getGlLooper()).idle();
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
		assertNull(ball.getNode());
		assertNull(controller.getScriptEngine().getRegistry().find("Ball"));
	}
}
