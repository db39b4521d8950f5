/*
 * Binds one named script component to the render loop. load takes the theme's script engine,
 * reserves a handle and, for each callback function the script defines, subscribes a listener that
 * forwards that event to it. renderFrame eases the element's alpha and pushes canvas size and
 * alpha to the script. It then runs the script's draw functions and routes the current touch to
 * the node's hit-tested object. load must run before renderFrame, since drawCore relies on the
 * engine, handle and name it sets. Each callback first stores its arguments as variables named
 * function_argument under the handle, then calls the function.
 */
package com.elbelix.render.element;

import android.hardware.Sensor;
import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.scene.SceneUtil;
import com.cmcm.gl.engine.c3dengine.view.Viewport;
import com.elbelix.render.DesktopEffectListener;
import com.elbelix.render.FloatFilter;
import com.elbelix.render.Lifecycle;
import com.elbelix.render.LifecycleListener;
import com.elbelix.render.TouchListener;
import com.elbelix.render.ThemeController;
import com.elbelix.render.config.ScreenMetrics;
import com.elbelix.render.engine.node.SceneObject;
import com.elbelix.render.util.MathUtil;
import com.elbelix.render.util.SettingsListener;
import com.elbelix.render.util.SettingsManager;

import theme_engine.model.ThemeComponent;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptFunctionHandler;

public class ScriptedElement extends BaseWallpaper implements ScriptFunctionHandler {

	/**
	 * Set by load; the handle keys every variable this element writes into the shared engine.
	 */
	ScriptEngine scriptEngine;
	String elementName;
	int handle;
	/**
	 * The alpha the element eases toward and the eased value used for drawing; both start fully
	 * visible.
	 */
	private float targetAlpha = 1;
	private float currentAlpha = 1;
	private boolean initialized;
	private Lifecycle dragListener;
	private FloatFilter sensorListener;
	/**
	 * True from the forwarded touch-down until the touch-up, so the hit test runs only while no
	 * target is held.
	 */
	private boolean hasHitTarget = false;
	private SceneObject hitTarget = null;
	/**
	 * Last values sent to the script; they start at zero, so the first drawCore always sends the
	 * canvas size, and the alpha unless it is zero.
	 */
	protected int canvasWidth = 0;
	protected int canvasHeight = 0;
	protected float coreAlpha = 0;

	public ScriptedElement(ThemeController themeController) {
		super(themeController);
	}

	// forwards the current touch to the scene object hit when the touch began
	private void updateHitTarget() {
		if (getNode() == null)
			return;

		// If the hit test misses, hitTarget stays null and the next frame tries again for as long
		// as the touch lasts.
		if (ScreenMetrics.isTouching() && !hasHitTarget) {
			float[] result = SceneUtil.toViewCoords(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
			hitTarget = getNode().hitTest(result[0], result[1]);
		}

		if (ScreenMetrics.isTouching() && hitTarget != null) {
			if (!hasHitTarget) {
				hasHitTarget = true;
				hitTarget.getTouchListener().onTouchDown(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
			} else {
				hitTarget.getTouchListener().onTouchMove(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
			}
		} else if (hasHitTarget) {
			hasHitTarget = false;
			hitTarget.getTouchListener().onTouchUp(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
			hitTarget = null;
		}
	}

	@Override
	public ParameterObject callCommand(String functionName, ParameterObject... params) {

		return null;
	}

	public void drawCore(int width, int height, float alpha) {
		// Each block sends its values only when they changed, so steady frames write nothing.
		// Example: width 1080 gives a scale of 1.0 against the 1080 base and 2.0 against the 540
		// base.
		if (coreAlpha != alpha) {
			coreAlpha = alpha;
			scriptEngine.setGlobal("CORE_ALPHA", new ParameterObject(alpha));
			scriptEngine.setGlobal("coreCurrentAlpha", new ParameterObject(alpha));
			scriptEngine.setVariable(handle, "drawCore_CoreCurrentAlpha", new ParameterObject(alpha));
		}

		if (canvasWidth != width) {
			canvasWidth = width;
			scriptEngine.setGlobal("CANVAS_WIDTH", new ParameterObject(width));
			scriptEngine.setGlobal("CANVAS_SCALEXXHDPI", new ParameterObject(width / 1080.0f));
			scriptEngine.setGlobal("CANVAS_SCALE_FROM540", new ParameterObject(width / 540.0f));
			scriptEngine.setGlobal("canvasWidth", new ParameterObject(width));
			scriptEngine.setGlobal("canvasScaleXXHDPI", new ParameterObject(width / 1080.0f));
			scriptEngine.setVariable(handle, "drawCore_width", new ParameterObject(width));
		}
		if (canvasHeight != height) {
			canvasHeight = height;
			scriptEngine.setGlobal("CANVAS_HEIGHT", new ParameterObject(height));
			scriptEngine.setVariable(handle, "drawCore_height", new ParameterObject(height));
			scriptEngine.setGlobal("canvasHeight", new ParameterObject(height));
		}

		// init runs once, on the first drawn frame, after the canvas values are set so it can read
		// them.
		if (!initialized) {
			initialized = true;
			scriptEngine.callFunction(handle, elementName, "init");
		}

		// Without a node the script draws everything itself; with one, onDrawStart wins over
		// onUpdate, at most one of them runs, and then the node draws.
		if (getNode() == null) {
			this.scriptEngine.callFunction(handle, elementName, "drawCore");
		} else {
			if (scriptEngine.hasFunction(elementName, "onDrawStart")) {
				this.scriptEngine.callFunction(handle, elementName, "onDrawStart");
			} else if (scriptEngine.hasFunction(elementName, "onUpdate")) {
				scriptEngine.callFunction(handle, elementName, "onUpdate");
			}

			getNode().draw();
		}

	}

	public final void renderFrame(int width, int height, final float scaleX, final float scaleY, final float[] matrix) {
		// The depth buffer is cleared each frame only when some added object has depth testing
		// enabled.
		if (hasDepthTest()) {
			GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
		}
		// the screen state picks the alpha the element eases toward
		if (ScreenMetrics.getState() == 3) {
			targetAlpha = 0;
		} else if (ScreenMetrics.getState() == 0) {
			targetAlpha = 1;
		}

		// Each frame closes 15% of the remaining gap; fading from 1 toward 0 gives 0.85, then
		// 0.7225, and so on.
		currentAlpha += (targetAlpha - currentAlpha) * 0.15f;

		// Without this snap the exponential ease would only approach the target and never reach
		// it.
		if (Math.abs(currentAlpha - targetAlpha) < 0.01) {
			currentAlpha = targetAlpha;
		}

		// A fully faded element skips drawing entirely, but touch routing below still runs.
		if (currentAlpha > 0) {
			// The camera takes alpha on a 0 to 255 scale, so 0.5 becomes 127.5.
			themeController.getCamera().applyAlpha(matrix, currentAlpha * 255);
			drawCore(width, height, currentAlpha);
		}

		updateHitTarget();
	}

	public void load(ThemeComponent component) {
		scriptEngine = themeController.getScriptEngine();
		// A fresh id per load keeps this element's variables apart from those of other elements
		// using the same engine.
		handle = scriptEngine.nextId();
		elementName = component.getName();
		scriptEngine.getRegistry().register(elementName, this);

		// Each listener below is created only when the script defines the matching function; here
		// the end-of-drag call is wired by the start function alone.
		if (scriptEngine.hasFunction(elementName, "onIconStartDrag")) {
			dragListener = new Lifecycle() {

				@Override
				public void onStart() {
					scriptEngine.callFunction(handle, elementName, "onIconStartDrag");
				}

				@Override
				public void onStop() {
					scriptEngine.callFunction(handle, elementName, "onIconEndDrag");
				}
			};

			themeController.getThemeEvent().addListener(dragListener);
		}

		if (scriptEngine.hasFunction(elementName, "onSensorChanged")) {
			sensorListener = new FloatFilter() {
				@Override
				public void apply(float[] value) {
					// A null reading is ignored; otherwise the first three slots are sent as x, y
					// and z.
					if (value != null) {
						scriptEngine.setVariable(handle, "onSensorChanged_sensorX", new ParameterObject(value[0]));
						scriptEngine.setVariable(handle, "onSensorChanged_sensorY", new ParameterObject(value[1]));
						scriptEngine.setVariable(handle, "onSensorChanged_sensorZ", new ParameterObject(value[2]));
						scriptEngine.callFunction(handle, elementName, "onSensorChanged");
					}
				}
			};
			themeController.getThemeEvent().addListener(sensorListener, Sensor.TYPE_GRAVITY);
		}

		if (scriptEngine.hasFunction(elementName, "onRotationVectorSensorChanged")) {
			sensorListener = new FloatFilter() {
				@Override
				public void apply(float[] value) {
					if (value != null) {
						// Both the raw rotation vector and the Euler angles derived from it are
						// exposed before the script is called.
						scriptEngine.setVariable(handle, "onRotationVectorSensorChanged_value", new ParameterObject(value));

						float[] eulerAngles = MathUtil.rotationVectorToAngles(value);
						scriptEngine.setVariable(handle, "onRotationVectorSensorChanged_x", new ParameterObject(eulerAngles[0]));
						scriptEngine.setVariable(handle, "onRotationVectorSensorChanged_y", new ParameterObject(eulerAngles[1]));
						scriptEngine.setVariable(handle, "onRotationVectorSensorChanged_z", new ParameterObject(eulerAngles[2]));

						scriptEngine.callFunction(handle, elementName, "onRotationVectorSensorChanged");
					}
				}
			};
			themeController.getThemeEvent().addListener(sensorListener, Sensor.TYPE_ROTATION_VECTOR);
		}

		if (scriptEngine.hasFunction(elementName, "onDesktopEffectStart")) {
			DesktopEffectListener desktopEffect = new DesktopEffectListener() {
				@Override
				public void onStart() {
					scriptEngine.callFunction(handle, elementName, "onDesktopEffectStart");
				}

				@Override
				public void onStop() {
					scriptEngine.callFunction(handle, elementName, "onDesktopEffectEnd");
				}
			};
			themeController.getThemeEvent().addListener(desktopEffect);
		}

		if (scriptEngine.hasFunction(elementName, "onTouchMove") || scriptEngine.hasFunction(elementName, "onTouchDown") || scriptEngine.hasFunction(elementName, "onTouchUp")) {
			TouchListener touchListener = new TouchListener() {

				@Override
				public void onTouchDown(float x, float y) {
					scriptEngine.setVariable(handle, "onTouchDown_x", new ParameterObject(x));
					scriptEngine.setVariable(handle, "onTouchDown_y", new ParameterObject(y));

					// The _GL variants shift x by the viewport origin and flip y against the
					// viewport height; with height 1920, a touch at y 100 becomes 1820.
					scriptEngine.setVariable(handle, "onTouchDown_x_GL", new ParameterObject(x - Viewport.originX));
					scriptEngine.setVariable(handle, "onTouchDown_y_GL", new ParameterObject(Viewport.height - y));

					scriptEngine.callFunction(handle, elementName, "onTouchDown");
				}

				@Override
				public void onTouchMove(float x, float y) {
					scriptEngine.setVariable(handle, "onTouchMove_x", new ParameterObject(x));
					scriptEngine.setVariable(handle, "onTouchMove_y", new ParameterObject(y));

					scriptEngine.setVariable(handle, "onTouchMove_x_GL", new ParameterObject(x - Viewport.originX));
					scriptEngine.setVariable(handle, "onTouchMove_y_GL", new ParameterObject(Viewport.height - y));

					scriptEngine.callFunction(handle, elementName, "onTouchMove");
				}

				@Override
				public void onTouchUp(float x, float y) {
					scriptEngine.setVariable(handle, "onTouchUp_x", new ParameterObject(x));
					scriptEngine.setVariable(handle, "onTouchUp_y", new ParameterObject(y));

					scriptEngine.setVariable(handle, "onTouchUp_x_GL", new ParameterObject(x - Viewport.originX));
					scriptEngine.setVariable(handle, "onTouchUp_y_GL", new ParameterObject(Viewport.height - y));
					
					scriptEngine.callFunction(handle, elementName, "onTouchUp");
				}
			};
			themeController.getThemeEvent().addListener(touchListener);
		}

		// Settings changes pass only the changed setting's name; the script must look up the value
		// itself.
		if (scriptEngine.hasFunction(elementName, "onSettingsChange")) {
			SettingsListener listener = new SettingsListener() {
				@Override
				public void onSettingsChanged(String name) {
					scriptEngine.setVariable(handle, "onSettingsChange_name", new ParameterObject(name));
					scriptEngine.callFunction(handle, elementName, "onSettingsChange");
				}
			};
			SettingsManager.getInstance().addListener(listener);
		}

		// The listener is added when any of these four functions exists, but it forwards only
		// pause and resume.
		if (scriptEngine.hasFunction(elementName, "onCreate") || scriptEngine.hasFunction(elementName, "onPause") || scriptEngine.hasFunction(elementName, "onResume") || scriptEngine.hasFunction(elementName, "onDestory")) {
			LifecycleListener lifeCycle = new LifecycleListener() {

				@Override
				public void onPause() {
					scriptEngine.callFunction(handle, elementName, "onPause");
				}

				@Override
				public void onResume() {
					scriptEngine.callFunction(handle, elementName, "onResume");
				}
			};
			themeController.getThemeEvent().addListener(lifeCycle);
		}
	}
}
