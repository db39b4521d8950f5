/*
 * Connects a theme script to the wallpaper's render loop. bindScript must run first: it takes the
 * controller's script engine, registers this object under the theme element's name, and creates
 * listeners only for the handlers the script defines. Each listener writes its event values into
 * per-object script variables and then calls the matching script function. drawFrame then runs
 * once per frame: it stores the percent, applies the color adjust, routes the current touch to a
 * hit scene node, and calls drawWallpaper. drawWallpaper pushes canvas size globals when the size
 * changes, then either lets the script draw or draws the node.
 */
package com.elbelix.render.element;

import android.hardware.Sensor;
import android.opengl.GLES20;

import com.elbelix.render.DesktopEffectListener;
import com.elbelix.render.FloatFilter;
import com.elbelix.render.Lifecycle;
import com.elbelix.render.LifecycleListener;
import com.elbelix.render.PositionListener;
import com.elbelix.render.ThemeController;
import com.elbelix.render.TouchListener;
import com.elbelix.render.input.TouchFlags;
import com.elbelix.render.config.ScreenMetrics;
import com.elbelix.render.engine.node.SceneObject;
import com.elbelix.render.util.MathUtil;
import com.elbelix.render.util.SettingsListener;
import com.elbelix.render.util.SettingsManager;

import com.cmcm.gl.engine.c3dengine.camera.CameraView;
import com.cmcm.gl.engine.c3dengine.scene.SceneUtil;

import theme_engine.model.ThemeElement;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.SceneOverlay;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

/**
 * Wallpaper view driven by a theme script: forwards drawing, sensor, touch,
 * settings and lifecycle events to the script's handlers.
 */
public class WallpaperView extends BaseWallpaper implements ScriptObject {
    /**
     * Starts at 0, so the first frame with a nonzero width pushes the width globals and calls the
     * script's init; a width of 0 never does.
     */
    protected int canvasWidth = 0;
    protected int canvasHeight = 0;
    protected DesktopEffectListener desktopEffectListener;
    protected Lifecycle iconDragListener;
    /**
     * Shared by both sensor blocks in bindScript, so when the script defines both handlers this
     * holds the rotation-vector listener, although both are registered.
     */
    protected FloatFilter sensorListener;
    protected PositionListener clickListener;
    protected TouchListener touchListener;
    private float wallpaperPrecent;
    String objectName;
    int scriptId;
    ScriptEngine script;
    /**
     * Together with hitTarget, this keeps down, move and up events of one touch on the node that
     * was hit when the touch began.
     */
    private boolean hasHitTarget = false;
    private SceneObject hitTarget = null;
    protected final ThemeController controller;

    public WallpaperView(ThemeController controller) {
        super(controller);
        this.controller = controller;
    }

    /**
     * The hit test runs only while touching with no current target, so a miss is retried on each
     * frame until a node is hit. The first frame with a target sends down, later frames send move,
     * and the first frame without a touch sends up. Events carry screen coordinates, while the hit
     * test uses view coordinates from SceneUtil.
     */
    private void updateHitTarget() {
        if (getNode() != null) {
            if (ScreenMetrics.isTouching() && !hasHitTarget) {
                float[] gl = SceneUtil.toViewCoords(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
                hitTarget = getNode().hitTest(gl[0], gl[1]);
            }
            // A null hitTarget here means the hit test missed, so nothing is sent this frame.
            if (ScreenMetrics.isTouching() && hitTarget != null) {
                if (!hasHitTarget) {
                    hasHitTarget = true;
                    hitTarget.getTouchListener().onTouchDown(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
                } else {
                    hitTarget.getTouchListener().onTouchMove(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
                }

            } else {
                if (hasHitTarget) {
                    hasHitTarget = false;
                    // Up carries the position ScreenMetrics reports after the touch has ended.
                    hitTarget.getTouchListener().onTouchUp(ScreenMetrics.getTouchX(), ScreenMetrics.getTouchY());
                    // Clearing the target lets the next touch run a fresh hit test.
                    hitTarget = null;
                }

            }
        }

    }

    /**
     * Answers a call made by the script on this object.
     * 
     * @param propertyName name of the call
     * @return the value, or null if the name is not handled
     */
    @Override
    public ParameterObject callCommand(String propertyName, ParameterObject... params) {
        // Only this name is answered; the value is the percent stored by the latest drawFrame.
        if ("getWallpaperPrecent".equals(propertyName)) {
            return new ParameterObject(getWallpaperPrecent());
        }
        return null;
    }

    /**
     * Must run after bindScript, since script is dereferenced without a null check.
     */
    public void drawWallpaper(int width, int height) {
        // Avoid duplication
        if (canvasWidth != width) {
            canvasWidth = width;
            script.setVariable(scriptId, "drawWallpaper_width", new ParameterObject(width));
            script.setGlobal("canvasWidth", new ParameterObject(width));
            // The scale is relative to a width of 1080: 1080 gives 1.0 and 720 gives about 0.667,
            // while the 540-based value below gives 2.0 and about 1.333.
            script.setGlobal("canvasScaleXXHDPI", new ParameterObject(width / 1080f));
            script.setGlobal("CANVAS_WIDTH", new ParameterObject(width));
            script.setGlobal("CANVAS_SCALEXXHDPI", new ParameterObject(width / 1080f));
            script.setGlobal("CANVAS_SCALE_FROM540", new ParameterObject(width / 540f));
            // init runs after the width globals are set, so it can read them. On the first frame
            // it runs before the height globals are set below. A height change alone never calls
            // init.
            script.callFunction(scriptId, objectName, "init");
        }
        // Avoid duplication
        if (canvasHeight != height) {
            canvasHeight = height;
            script.setGlobal("canvasHeight", new ParameterObject(height));
            script.setGlobal("CANVAS_HEIGHT", new ParameterObject(height));
        }
        // Without a scene node the script draws everything itself. With a node, onDrawStart is
        // used when defined, otherwise onUpdate, and never both, before the node draws.
        if (getNode() == null) {
            script.callFunction(scriptId, objectName, "drawWallpaper");
        } else {
            if (script.hasFunction(objectName, "onDrawStart")) {
                script.callFunction(scriptId, objectName, "onDrawStart");
            } else if (script.hasFunction(objectName, "onUpdate")) {
                script.callFunction(scriptId, objectName, "onUpdate");
            }
            getNode().draw();
        }
        // The overlay layer draws after the wallpaper and only when it is both enabled and
        // visible.
        if (SceneOverlay.getInstance().isEnabled()) {
            if (SceneOverlay.getInstance().isVisible()) {
                SceneOverlay.getInstance().getLayer().draw();
            }
        }
    }

    public final void drawFrame(int width, int height, float wallpaperPrecent, float[] colorAdjust) {
        // Stored first so that script calls to getWallpaperPrecent during this frame see the new
        // value.
        this.wallpaperPrecent = wallpaperPrecent;
        if (hasDepthTest()) {
            // Only the depth buffer is cleared, and only when depth testing is on.
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
        }
        // Update color adjust matrix
        controller.getColorAdjust().set(colorAdjust);
        // Update hit target
        updateHitTarget();
        // Draw
        drawWallpaper(width, height);
    }

    /**
     * Each listener is created only when the script defines a matching function, so an object
     * without handlers gets no listeners.
     */
    public void bindScript(ThemeElement desktop) {
        script = controller.getScriptEngine();
        scriptId = script.nextId();
        objectName = desktop.getName();
        // add this to script context
        script.getRegistry().register(objectName, this);
        if (script.hasFunction(objectName, "onSensorChanged")) {
            sensorListener = new FloatFilter() {
                @Override
                public void apply(float[] value) {
                    // A null sensor array is ignored; otherwise the first three entries become the
                    // x, y and z variables.
                    if (value != null) {
                        script.setVariable(scriptId, "onSensorChanged_sensorX", new ParameterObject(value[0]));
                        script.setVariable(scriptId, "onSensorChanged_sensorY", new ParameterObject(value[1]));
                        script.setVariable(scriptId, "onSensorChanged_sensorZ", new ParameterObject(value[2]));
                        script.callFunction(scriptId, objectName, "onSensorChanged");
                    }
                }
            };
            controller.getThemeEvent().addListener(sensorListener, Sensor.TYPE_GRAVITY);
        }
        if (script.hasFunction(objectName, "onRotationVectorSensorChanged")) {
            sensorListener = new FloatFilter() {
                @Override
                public void apply(float[] value) {
                    if (value != null) {
                        // The raw rotation vector is passed on as well as the three angles from
                        // MathUtil.
                        script.setVariable(scriptId, "onRotationVectorSensorChanged_value", new ParameterObject(value));
                        float[] angle = MathUtil.rotationVectorToAngles(value);
                        script.setVariable(scriptId, "onRotationVectorSensorChanged_x", new ParameterObject(angle[0]));
                        script.setVariable(scriptId, "onRotationVectorSensorChanged_y", new ParameterObject(angle[1]));
                        script.setVariable(scriptId, "onRotationVectorSensorChanged_z", new ParameterObject(angle[2]));
                        script.callFunction(scriptId, objectName, "onRotationVectorSensorChanged");
                    }
                }
            };
            controller.getThemeEvent().addListener(sensorListener, Sensor.TYPE_ROTATION_VECTOR);
        }
        // Only the start handler is checked, yet onStop calls onIconEndDrag.
        if (script.hasFunction(objectName, "onIconStartDrag")) {
            iconDragListener = new Lifecycle() {
                @Override
                public void onStart() {
                    script.callFunction(scriptId, objectName, "onIconStartDrag");
                }

                @Override
                public void onStop() {
                    script.callFunction(scriptId, objectName, "onIconEndDrag");
                }
            };
            controller.getThemeEvent().addListener(iconDragListener);
        }

        // As with icon drag, only the start name decides registration; onStop calls
        // onDesktopEffectEnd.
        if (script.hasFunction(objectName, "onDesktopEffectStart")) {
            desktopEffectListener = new DesktopEffectListener() {
                @Override
                public void onStart() {
                    script.callFunction(scriptId, objectName, "onDesktopEffectStart");
                }

                @Override
                public void onStop() {
                    script.callFunction(scriptId, objectName, "onDesktopEffectEnd");
                }
            };
            controller.getThemeEvent().addListener(desktopEffectListener);

        }

        if (script.hasFunction(objectName, "onClick")) {
            clickListener = new PositionListener() {

                @Override
                public void onPosition(float x, float y) {
                    script.setVariable(scriptId, "onClick_x", new ParameterObject(x));
                    script.setVariable(scriptId, "onClick_y", new ParameterObject(y));
                    script.callFunction(scriptId, objectName, "onClick");

                }
            };
            controller.getThemeEvent().addListener(clickListener);

        }

        // One listener serves all three touch handlers when any of them exists, and each method
        // calls its handler by name whether or not the script defines it.
        if (script.hasFunction(objectName, "onTouchMove") || script.hasFunction(objectName, "onTouchDown")
                || script.hasFunction(objectName, "onTouchUp")) {
            if (script.hasFunction(objectName, "onTouchMove")) {
                // The move flag is set only when the script handles moves.
                TouchFlags.moveEnabled = true;
            }
            touchListener = new TouchListener() {

                @Override
                public void onTouchDown(float x, float y) {
                    script.setVariable(scriptId, "onTouchDown_x", new ParameterObject(x));
                    script.setVariable(scriptId, "onTouchDown_y", new ParameterObject(y));
                    // GL coordinates are measured from the camera center with y flipped so up is
                    // positive: with center (540, 960), a touch at (600, 100) gives (60, 860).
                    script.setVariable(scriptId, "onTouchDown_x_GL", new ParameterObject(x - CameraView.centerX));
                    script.setVariable(scriptId, "onTouchDown_y_GL", new ParameterObject(CameraView.centerY - y));

                    script.callFunction(scriptId, objectName, "onTouchDown");

                }

                @Override
                public void onTouchMove(float x, float y) {
                    script.setVariable(scriptId, "onTouchMove_x", new ParameterObject(x));
                    script.setVariable(scriptId, "onTouchMove_y", new ParameterObject(y));
                    script.setVariable(scriptId, "onTouchMove_x_GL", new ParameterObject(x - CameraView.centerX));
                    script.setVariable(scriptId, "onTouchMove_y_GL", new ParameterObject(CameraView.centerY - y));
                    script.callFunction(scriptId, objectName, "onTouchMove");

                }

                @Override
                public void onTouchUp(float x, float y) {
                    script.setVariable(scriptId, "onTouchUp_x", new ParameterObject(x));
                    script.setVariable(scriptId, "onTouchUp_y", new ParameterObject(y));
                    script.setVariable(scriptId, "onTouchUp_x_GL", new ParameterObject(x - CameraView.centerX));
                    script.setVariable(scriptId, "onTouchUp_y_GL", new ParameterObject(CameraView.centerY - y));
                    script.callFunction(scriptId, objectName, "onTouchUp");

                }

            };
            controller.getThemeEvent().addListener(touchListener);

        }

        if (script.hasFunction(objectName, "onSettingsChange")) {
            // This listener is registered with the SettingsManager singleton rather than with the
            // controller's theme events.
            SettingsListener listener = new SettingsListener() {

                @Override
                public void onSettingsChanged(String name) {
                    script.setVariable(scriptId, "onSettingsChange_name", new ParameterObject(name));
                    script.callFunction(scriptId, objectName, "onSettingsChange");
                }
            };
            SettingsManager.getInstance().addListener(listener);
        }

        // Any of the four names causes registration, but only onPause and onResume are forwarded.
        if (script.hasFunction(objectName, "onCreate")
                || script.hasFunction(objectName, "onPause")
                || script.hasFunction(objectName, "onResume")
                || script.hasFunction(objectName, "onDestory")) {
            LifecycleListener listener = new LifecycleListener() {

                @Override
                public void onPause() {
                    script.callFunction(scriptId, objectName, "onPause");
                }

                @Override
                public void onResume() {
                    script.callFunction(scriptId, objectName, "onResume");
                }

            };
            controller.getThemeEvent().addListener(listener);
        }

    }

    /**
     * Returns the wallpaper percent passed to the last drawFrame call.
     */
    public float getWallpaperPrecent() {
        // Returns 0 until the first drawFrame call.
        return wallpaperPrecent;
    }
}
