/*
 * Checks the preview scene that load(true) builds, a DockScene and a LightBallView, by drawing
 * frames and reading back rotation, scale and light alpha. Each frame runs the engine's drawFrame,
 * the controller's updateFrame, the dock's drawFrame and the ball view's renderFrame, in that
 * order. Touch, icon-drag and gravity-sensor input go in through the controller's ThemeEvent
 * between frames.
 */
package com.elbelix.render.core.scene.lightball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.util.DensityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LightBallSceneTest {
	/**
	 * The identity color matrix, so drawing applies no color change.
	 */
	private static final float[] IDENTITY = new ColorMatrix().getArray();
	private final Context app = RuntimeEnvironment.getApplication();
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	private final Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
	private ThemeController controller;
	private LightBallView ballView;
	private DockScene dock;

	@Before
	public void loadPreview() {
		// The sensor is added before the controller is created, so it is present when the preview
		// loads.
		shadowOf(sensors).addSensor(gravity);
		controller = new ThemeController(app, null);
		controller.load(true);
		ballView = (LightBallView) controller.getRootNode();
		dock = (DockScene) controller.getAnimationRoot();
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			Engine.getInstance().drawFrame();
			controller.updateFrame();
			// 0.25 is the wallpaper percent handed to the dock on every frame.
			dock.drawFrame(1080, 1920, 0.25f, IDENTITY);
			ballView.renderFrame(1032, 1920, 1, 1, IDENTITY);
		}
	}

	private void touch(int action, float x) {
		controller.getThemeEvent().onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 0, 0));
	}

	@Test
	public void ballSpinsPulsesAndFollowsTouches() {
		frames(3);
		// With no touch, three frames give a y rotation of 0.6, 0.2 per frame.
		assertEquals(0.6f, ballView.ball.getRotation().y, 1e-4);
		assertEquals(1, ballView.ball.getScale().x, 0);

		controller.getThemeEvent().onIconDrag(true);
		touch(MotionEvent.ACTION_DOWN, 0);
		// Dragging half the screen width while an icon drag is on is expected, within 41 frames,
		// to add 180 degrees of spin, pulse the ball to scale 1.3 and bring the light ray to full
		// alpha 255.
		touch(MotionEvent.ACTION_MOVE, DensityUtils.getScreenWidth() / 2f);
		frames(41);
		assertEquals(0.9f + 180, ballView.ball.getRotation().y, 1e-3);
		assertEquals(1.3f, ballView.ball.getScale().x, 1e-4);
		assertEquals(255, ballView.lightRay.getAlpha(), 1e-3);

		// Ending the drag lets scale and light fall back to 1 and 0 within 60 frames.
		controller.getThemeEvent().onIconDrag(false);
		frames(60);
		assertEquals(1, ballView.ball.getScale().x, 0);
		assertEquals(0, ballView.lightRay.getAlpha(), 0);
	}

	@Test
	public void dockTurnsWithTheWallpaperPercentAndTiltsWithTheSensor() {
		// After 60 frames the dock has reached 90 degrees about y for percent 0.25, and (9.78 - 5)
		// * 9 = 43.02 degrees about x for a gravity y of 5.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {0, 5, 1}).build());
		frames(60);
		assertEquals(90, dock.sceneGroup.getRotation().y, 0.05);
		assertEquals((9.78f - 5) * 9, dock.sceneGroup.getRotation().x, 0.05);
	}
}
