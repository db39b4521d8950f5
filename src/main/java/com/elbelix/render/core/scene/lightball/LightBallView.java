/*
 * Draws a textured sphere, a fading light-ray model and two tails, advancing their animation once
 * per frame in drawCore. Listeners registered on the theme's event source set shared flags and
 * capture start angles. The nodes' draw listeners read those fields to set rotations from drag
 * extents, wallpaper scroll progress or idle drift. A start event also runs a 40-step pulse that
 * enlarges the ball and ray and fades the ray in. Gravity sensor values set the spinner angle,
 * which is added to both x rotations. The constructor's init call must create the spinner and
 * nodes before drawCore runs.
 */
package com.elbelix.render.core.scene.lightball;

import android.hardware.Sensor;
import android.opengl.GLES11;

import com.cmcm.gl.engine.c3dengine.tween.Eases;
import com.cmcm.gl.engine.c3dengine.util.Units;
import com.elbelix.render.ThemeController;
import com.elbelix.render.FloatFilter;
import com.elbelix.render.Lifecycle;
import com.elbelix.render.core.ScrollLifecycle;
import com.elbelix.render.core.model.ThemeModel;
import com.elbelix.render.engine.node.ModelNode;
import com.elbelix.render.core.node.TailNode;
import com.elbelix.render.core.node.SphereNode;
import com.elbelix.render.engine.node.DrawListener;
import com.elbelix.render.engine.node.RenderCallback;
import com.elbelix.render.core.motion.Spinner;

import javax.microedition.khronos.opengles.GL10;

public class LightBallView extends ThemeModel {
    Spinner spinner;

    SphereNode ball;
    /**
     * Holds the value of baseAngleY captured when a gesture starts; the drag offset is added to
     * it, not accumulated.
     */
    float baseAngleX;
    /**
     * The ball's x rotation before the spinner angle is added.
     */
    float baseAngleY;
    float angleY;
    float lightRayStartAngleX;
    float startAngleY;
    float startTouchValue;

    ModelNode lightRay;
    /**
     * Counts pulse frames from 0 up to 40 and then stays at 40 while pulsing remains true.
     */
    int pulseStep = 0;
    boolean pulsing = false;
    float lightRayAngleX;
    float lightRayAngleY;
    float lightRayStartAngleY;

    boolean ballRotating = false;
    boolean lightRayRotating = false;
    boolean ballTouching;

    private TailNode outerTail;
    private TailNode innerTail;

    public LightBallView(ThemeController theme) {
        super(theme);
        init();
    }

    private void initBall() {
        ball = new SphereNode(theme, 336f, 20, 20);

        theme.getThemeEvent().addListener(new Lifecycle() {
            @Override
            public void onStart() {
                // Both start listeners snapshot the scroll value and angles, so later frames add
                // only the change since the gesture began.
                startTouchValue = theme.getAnimationRoot().getWallpaperPrecent();
                baseAngleX = baseAngleY;
                startAngleY = angleY;
                ballTouching = true;
            }

            @Override
            public void onStop() {
                ballTouching = false;
            }
        });
        theme.getThemeEvent().addListener(new ScrollLifecycle() {
            @Override
            public void onStart() {
                ballRotating = true;
                startTouchValue = theme.getAnimationRoot().getWallpaperPrecent();
                baseAngleX = baseAngleY;
                startAngleY = angleY;
            }

            @Override
            public void onStop() {
                ballRotating = false;
            }
        });

        ball.setDrawListener(new DrawListener() {
            @Override
            public void onDraw() {
                // Rotation is written from the previous frame's angles and then recomputed, so the
                // new angles show one frame later.
                ball.getRotation().x = baseAngleY + spinner.getAngle();
                ball.getRotation().y = angleY;

                if (ballTouching) {
                    float dx = theme.getThemeVariables().getMaxX() - theme.getThemeVariables().getMinX();
                    float dy = theme.getThemeVariables().getMaxY() - theme.getThemeVariables().getMinY();

                    // Drag extent as a fraction of the view size; a drag across the full height
                    // turns the ball 360 degrees about x.
                    float rateX = dx / theme.getThemeVariables().getWidth();
                    float rateY = dy / theme.getThemeVariables().getHeight();

                    baseAngleY = baseAngleX + rateY * 360f;
                    angleY = startAngleY + rateX * 360f;
                } else if(ballRotating) {
                    // With progress 0.25, angleY becomes startAngleY + 90.
                    float progress = theme.getAnimationRoot().getWallpaperPrecent() - startTouchValue;
                    angleY = startAngleY + progress * 360;
                } else {
                    // Idle drift: the y angle advances 0.3 per frame, while the x angle loses 20%
                    // of its distance to zero each frame.
                    angleY += 0.3f;
                    baseAngleY = baseAngleY + (0 - baseAngleY) * 0.2f;
                }
            }
        });

        ball.setRenderCallback(new RenderCallback() {
            @Override
            public void onRender() {
                // Draws the mesh twice per render, first with the inner texture and then with the
                // outer texture, each under its own blend mode.
                ball.setBlendMode(GL10.GL_ONE);
                ball.setTexture("inner_texture");
                ball.drawMesh();

                ball.setBlendMode(GL10.GL_ZERO);
                ball.setTexture("outer_ball_texture");
                ball.drawMesh();
            }
        });
        addObject(ball);
    }

    private void initTails() {
        innerTail = new TailNode(theme, Units.dp(460), "light_tail_texture");
        innerTail.setLength(4.8f);
        innerTail.setWidth(0.8f);
        addObject(innerTail);

        outerTail = new TailNode(theme, Units.dp(460), "light_tail_texture");
        outerTail.setLength(3.2f);
        outerTail.setWidth(0.53f);
        addObject(outerTail);
    }

    private void initLightRay() {
        lightRay = new ModelNode(theme, "model_light_ray");
        lightRay.setTexture("light_ray_texture");
        lightRay.setScale(3.5f);
        // Starts invisible; only the pulse in drawCore raises its alpha.
        lightRay.setAlpha(0);

        lightRay.setDrawListener(new DrawListener() {
            @Override
            public void onDraw() {
                lightRay.getRotation().x = lightRayAngleX + spinner.getAngle();
                lightRay.getRotation().y = lightRayAngleY;

                if(lightRayRotating) {
                    float dx = theme.getThemeVariables().getMaxX() - theme.getThemeVariables().getMinX();
                    float dy = theme.getThemeVariables().getMaxY() - theme.getThemeVariables().getMinY();

                    float rateX = dx / theme.getThemeVariables().getWidth();
                    float rateY = dy / theme.getThemeVariables().getHeight();

                    // Same drag mapping as the ball, but only while a start event is active, so
                    // the ray keeps its last angles between gestures.
                    lightRayAngleX = lightRayStartAngleX + rateY * 360f;
                    lightRayAngleY = lightRayStartAngleY + rateX * 360f;
                }
            }
        });
        theme.getThemeEvent().addListener(new Lifecycle() {
            @Override
            public void onStart() {
                lightRayRotating = true;
                lightRayStartAngleX = lightRayAngleX;
                lightRayStartAngleY = lightRayAngleY;
            }

            @Override
            public void onStop() {
                lightRayRotating = false;
            }
        });

        addObject(lightRay);
    }

    @Override
    public void drawCore(int width, int height, float alpha) {
        // Scale is relative to a 1032-pixel width; a 1080-pixel width gives about 1.0465.
        float scaleUnit = width / 1032.0f;

        spinner.update();
        ball.update(scaleUnit);
        lightRay.update(scaleUnit);

        float s;
        if(pulsing) {
            float k = 0;
            // At step 40 k is pinned to 1, giving scale 1.3 and ray alpha 255 for as long as the
            // pulse lasts.
            if(pulseStep == 40) {
                k = 1;
            } else {
                k = Eases.SINE_IN_OUT.ease(pulseStep/40f);
                pulseStep++;
            }
            s = 1 + k * 0.3f;
            ball.getScale().set(s, s, s);
            lightRay.getScale().set(s, s, s);
            lightRay.setAlpha(k * 255);
        } else {
            s = ball.getScale().x;
            // Eases 20% of the way back to 1 each frame, so 1.3 becomes 1.24 and then 1.192,
            // snapping to 1 once within 0.005.
            s = s + (1 - s) * 0.2f;
            if(Math.abs(1 - s) < 0.005) {
                s = 1;
            }
            ball.getScale().set(s, s, s);
            lightRay.getScale().set(s, s, s);

            float a = lightRay.getAlpha();
            a = a + (0 - a) * 0.2f;
            // The ray alpha decays the same way, so 255 becomes 204, and it is forced to zero
            // below 0.5.
            a = Math.abs(0 - a) < 0.5f ? 0 : a;
            lightRay.setAlpha(a);
        }

        // Tails are drawn at reduced alpha before the ball and again at full alpha after it. end()
        // follows only the second pass, so both passes of a frame come before it.
        float tailAlpha = 100 * alpha;
        innerTail.setBlendMode(GLES11.GL_ONE);
        innerTail.setAlpha(tailAlpha);
        innerTail.draw();
        outerTail.setBlendMode(GLES11.GL_ONE);
        outerTail.setAlpha(tailAlpha);
        outerTail.draw();

        ball.setAlpha(255 * alpha);
        ball.draw();
        lightRay.draw();

        tailAlpha = 255 * alpha;
        innerTail.setBlendMode(GLES11.GL_ZERO);
        innerTail.setAlpha(tailAlpha);
        innerTail.draw();
        innerTail.end();
        outerTail.setBlendMode(GLES11.GL_ZERO);
        outerTail.setAlpha(tailAlpha);
        outerTail.draw();
        outerTail.end();
    }

    public void init() {
        initBall();
        initLightRay();
        initTails();

        spinner = new Spinner();
        spinner.setSpeed(0.175f);

        theme.getThemeEvent().addListener(new Lifecycle() {
            @Override
            public void onStart() {
                pulsing = true;
                pulseStep = 0;
            }

            @Override
            public void onStop() {
                pulsing = false;
            }
        });
        theme.getThemeEvent().addListener(new FloatFilter() {
            @Override
            public void apply(float[] values) {
                // values[1] and values[2] are read, so the array needs at least three entries.
                if(values != null) {
                    float targetAngle = 9.78f;
                    float angle = values[1];
                    float speed = values[2];
                    if(angle < 0) {
                        angle = 0;
                    }
                    // Negative speed keeps the angle at 9 or above
                    if(speed < 0) {
                        if(angle < 9f){
                            angle = 9f;
                        }
                    }

                    if(speed > 0) {
                        // With speed positive and angle 0, the spinner gets (9.78 - 0) * 9 =
                        // 88.02. A speed of zero takes the else branch, so a negative-speed angle
                        // clamped to 9 gives -7.02.
                        angle = (targetAngle - angle) * 90 / 10;
                    } else {
                        angle = (angle - targetAngle) * 90 / 10;
                    }
                    spinner.setAngle(angle);
                }
            }
        }, Sensor.TYPE_GRAVITY);
    }
}
