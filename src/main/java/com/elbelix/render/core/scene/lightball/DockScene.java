/*
 * Draws a live-wallpaper scene: a group holding a spinning floor plane, a wall model and a dock
 * model, plus a separately drawn background plane that turns on Z. The group's Y rotation follows
 * the wallpaper scroll fraction plus an angle that advances while the theme event runs. Its X tilt
 * follows the gravity sensor. Both rotations go through their own Damper, which the group's draw
 * listener updates once per frame. drawWallpaper sets every node's scale from the surface width,
 * then dispatches the group and the background.
 */
package com.elbelix.render.core.scene.lightball;

import android.hardware.Sensor;

import com.cmcm.gl.engine.c3dengine.util.Units;
import com.cmcm.gl.engine.math.Vector3;
import com.elbelix.render.FloatFilter;
import com.elbelix.render.Lifecycle;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.CommandNode;
import com.elbelix.render.engine.node.DrawListener;
import com.elbelix.render.engine.node.ModelNode;
import com.elbelix.render.engine.node.Plane;
import com.elbelix.render.engine.util.AngleUtil;
import com.elbelix.render.engine.util.Damper;
import com.elbelix.render.element.WallpaperView;

public class DockScene extends WallpaperView {
    public DockScene(ThemeController controller) {
        super(controller);
        this.context = controller;
        buildScene();
    }
    private final ThemeController context;
    /**
     * Extra Y rotation in degrees, added to the scroll angle; drawWallpaper rewrites it while the
     * theme event runs.
     */
    float currentAngle = 0.0f;
    /**
     * Value of currentAngle captured when a drag starts, so the timed rotation resumes from there
     * instead of jumping back.
     */
    float baseAngle;
    Damper rotationAnimator;
    Damper tiltAnimator;

    CommandNode sceneGroup;

    private ModelNode dockModel;
    private Plane dockBottom;
    private ModelNode wallModel;
    private Plane lightBackground;

    private void buildScene() {
        rotationAnimator = new Damper();
        rotationAnimator.setSmoothing(0.175f);
        tiltAnimator = new Damper();
        tiltAnimator.setSmoothing(0.175f);

        // Group holding the bottom plane, wall and dock; rotates with scroll and tilt
        sceneGroup = new CommandNode(context);
        sceneGroup.setDrawListener(new DrawListener() {
            @Override
            public void onDraw() {
                // A scroll fraction of 0.5 with currentAngle 30 gives a target of 180 + 30 = 210
                // degrees. AngleUtil.approach picks that target relative to the current damped
                // value before the damper eases toward it.
                float target = getWallpaperPrecent() * 360.0f + currentAngle;
                float next = AngleUtil.approach(rotationAnimator.getValue(), target);
                rotationAnimator.setTarget(next);
                rotationAnimator.update();
                sceneGroup.getRotation().y = rotationAnimator.getValue();

                // The tilt target is set only by the gravity listener; here it is just stepped
                // toward that target.
                tiltAnimator.update();
                sceneGroup.getRotation().x = tiltAnimator.getValue();
            }
        });
        addObject(sceneGroup);

        // Dock bottom plane, spins on Z
        final Plane bottom = new Plane(context, 1000.0f, 1000.0f);
        dockBottom = bottom;
        bottom.setTexture("dock_bottom_texture");
        bottom.getRotation().x = -90.0f;
        bottom.setScale(1.0f);
        bottom.setDrawListener(new DrawListener() {
            private float spin = 0.0f;
            // Computed once when the listener is created, not on every frame.
            private float offset = context.getThemeVariables().toPixels(250.0f);
            @Override
            public void onDraw() {
                // Y follows the theme's live offset, so the plane moves with it each frame.
                bottom.getPosition().y = context.getThemeVariables().getOffset() + offset;
                bottom.getRotation().z = spin;
                // The rotation is applied before the decrement, so the first frame draws at 0 and
                // each later frame turns a further 0.3 degrees.
                spin -= 0.3f;
            }
        });
        sceneGroup.addChild(bottom);
        addObject(bottom);

        // Background wall model
        ModelNode wall = new ModelNode(context, "model_wall");
        wallModel = wall;
        wall.setTexture("wall_texture");
        wall.setScale(5.0f);
        wall.getPosition().y = -Units.dp(200.0f);
        wall.setRenderFaceType(1);
        sceneGroup.addChild(wall);
        addObject(wall);

        // Dock model
        ModelNode dock = new ModelNode(context, "model_dock");
        dockModel = dock;
        dock.setTexture("dock_texture");
        dock.setScale(3.0f);
        dock.setDepthTestEnabled(true);
        dock.setDrawListener(new DrawListener() {
            // Like the floor plane, the dock sits a fixed converted distance (310 vs 250) above
            // the shared theme offset.
            private float offset = context.getThemeVariables().toPixels(310.0f);
            @Override
            public void onDraw() {
                dock.getPosition().y = context.getThemeVariables().getOffset() + offset;
            }
        });
        sceneGroup.addChild(dock);
        addObject(dock);

        // Light background plane outside the group, rotates on Z
        final Plane background = new Plane(context, 1100.0f, 1100.0f);
        lightBackground = background;
        background.setTexture("light_bg_texture");
        background.setScale(1.0f);
        background.setAlpha(200.0f);
        background.setDrawListener(new DrawListener() {
            @Override
            public void onDraw() {
                Vector3 rotation = background.getRotation();
                // This plane is outside sceneGroup, so scroll and tilt never affect it; it only
                // accumulates 0.2 degrees of Z per frame.
                rotation.z = (float)(rotation.z + 0.2);
            }
        });
        addObject(background);
        addListeners();
    }
    public void addListeners() {
        iconDragListener = new Lifecycle() {
            @Override
            public void onStart() {
                baseAngle = currentAngle;
            }

            @Override
            public void onStop() {
            }
        };
        context.getThemeEvent().addListener(iconDragListener);
        sensorListener = new FloatFilter() {
            @Override
            public void apply(float[] data) {
                if (data != null) {
                    // Maps the device tilt from the sensor values to a target X rotation
                    float value1 = data[1];
                    float value2 = data[2];
                    // Negative Y gravity is clamped to 0. When Z is negative, Y is also raised to
                    // at least 9, which keeps the resulting tilt near level.
                    if (value1 < 0) {
                        value1 = 0;
                    }

                    float targetTiltValue;
                    if (value2 < 0) {
                        if(value1 < 9) {
                            value1 = 9;
                        }
                    }
                    // The result is scaled by 9 degrees per unit away from 9.78. For example, Y=0
                    // with Z>0 gives (9.78-0)*9 = 88.02, and Y=9 with Z<0 gives (9-9.78)*9 =
                    // -7.02. Z exactly 0 takes the else branch without the raise to 9.
                    if (value2 > 0) {
                        targetTiltValue = (9.78f - value1) * 90.0f / 10.0f;
                    } else {
                        targetTiltValue = (value1 - 9.78f) * 90.0f / 10.0f;
                    }
                    tiltAnimator.setTarget(targetTiltValue);
                }
            }
        };
        context.getThemeEvent().addListener(sensorListener, Sensor.TYPE_GRAVITY);
    }



    @Override
    public void drawWallpaper(int width, int height) {
        if (context.getThemeEvent().isRunning()) {
            // Adds the elapsed fraction of the event's duration, as a share of a full turn, to the
            // angle saved at drag start.
            currentAngle = (context.getThemeVariables().getCurrentTime() - context.getThemeVariables().getStartTime()) / context.getThemeVariables().getDuration() * 360f + baseAngle;
        }
        // Scales relative to a 1080-pixel-wide surface; for example, width 540 gives 0.5.
        float scale = width / 1080f;
        dockModel.setScaleUnit(scale);
        dockBottom.setScaleUnit(scale);
        wallModel.setScaleUnit(scale);
        lightBackground.setScaleUnit(scale);
        // The group is drawn first and the background after it, in that order on every frame.
        sceneGroup.dispatchDraw();
        lightBackground.dispatchDraw();
    }
}
