/*
 * Holds one layer's settings and drawing target, turns touch events into points for an overridable
 * hook and a trail buffer, and feeds shader uniforms before each draw. The constructor resolves
 * the blend and wrap strings of the shared config into GL constants through GlStateParser, so
 * later draws read only those constants. The trail buffer exists only after applyShaderUniforms
 * has met a shader that wants touches, and until then dispatchTouch skips it. Once a trail exists,
 * setTarget must have been called before touches arrive, because the trail call reads the target's
 * position.
 */
package com.android.inputmethod.keyboard.glEffect.sprite;

import android.opengl.GLES20;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.sprite.image.ImageSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.util.GlStateParser;
import com.android.inputmethod.keyboard.glEffect.trail.TrailBuffer;
import com.cmcm.gl.engine.c3dengine.core.Screen;
import com.cmcm.gl.engine.c3dengine.scene.SceneUtil;
import com.cmcm.gl.engine.c3dengine.text.Plane;
import com.cmcm.gl.engine.c3dengine.text.SceneObject;
import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.cmcm.gl.engine.render.state.DrawState;
import com.cmcm.gl.engine.shader.program.ShaderProgram;

public class TouchEffect {
    private static final float[] ZERO_OFFSET = new float[2];
    /**
     * Stays true until skipFirstDraw is called, and while true prepareDraw requests no further
     * render.
     */
    private boolean firstFrame = true;
    private LayerConfig settings;
    private SpriteGroup context;
    private SceneObject target;
    private TrailBuffer touchTrail;
    /**
     * Shared by every instance and overwritten on each blended draw; it holds the blend factors
     * read back before the swap.
     */
    private static int[] savedBlend = new int[2];
    /**
     * Origin for the move-distance test, reset on every ACTION_DOWN and moved each time a move
     * produces a point.
     */
    private float lastX;
    private float lastY;

    public SpriteGroup getContext() {
        return this.context;
    }

    public void onReset() {
    }

    public String getName() {
        return this.settings.configPath;
    }

    /**
     * Receives each point that passes the touch filter and the move threshold; it does nothing
     * here, so a subclass overrides it to react.
     */
    public void onPoint(float x, float y) {
    }

    public TouchEffect(SpriteGroup context, LayerConfig config) {
        this.settings = config;
        this.context = context;
        // Both parsers write their results back into the config object itself, setting hidden,
        // repeatCount, layerCount and the texture offset fields.
        GlStateParser.parseBlendSettings(this.settings);
        GlStateParser.parseWrapModes(this.settings);
    }

    private void handleTouchAction(float x, float y, int type) {
        // ACTION_DOWN resets the origin before the filter is checked, so a down the filter rejects
        // still restarts the distance measure.
        if (type == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }

        if (settings.touchFilter.matchesAction(type)) {
            if (type == MotionEvent.ACTION_MOVE) {
                // A move is only reported once it has travelled further than the configured distance
                if (settings.delay != 0 && SceneUtil.distance(lastX, lastY, x, y) > settings.delay) {
                    lastX = x;
                    lastY = y;
                    onPoint(x, y);
                }
            }
            else {
                onPoint(x, y);
            }
        }
    }

    /**
     * Forwards a touch event to the trail buffer and, depending on the filter mode,
     * to the point handler.
     *
     * @param event
     * @param inSprite
     *
     */
    public void dispatchTouch(MotionEvent event, boolean inSprite) {
        // Coordinates start at the configured pivot with y negated; each axis adds the event
        // coordinate only when its enabledSides flag is set, x added and y subtracted. Example:
        // pivot (10,5) and a touch at (100,40) with both sides on give (110,-45).
        float pivotX = settings.pivotX;
        float pivotY = -settings.pivotY;

        if (settings.enabledSides[0]) {
            pivotX += event.getX();
        }

        if (settings.enabledSides[1]) {
            pivotY -= event.getY();
        }

        if (touchTrail != null) {
            // The trail gets the target's x negated and its y shifted by the context's time scale,
            // alongside the same adjusted point.
            touchTrail
                    .handleEvent(pivotX, pivotY,
                            event.getAction(),
                            -target.position().x,
                            target.position().y + context.getTimeScale(),
                            inSprite);
        }

        // Mode 0 passes every event, mode 2 only those with inSprite false, mode 1 only those with it true
        if (settings.touchFilter.touchMode == 0) {
            handleTouchAction(pivotX, pivotY, event.getAction());
        }
        else if (settings.touchFilter.touchMode == 2) {
            if (!inSprite) {
                handleTouchAction(pivotX, pivotY, event.getAction());
            }
        }
        else if (settings.touchFilter.touchMode == 1) {
            if (inSprite) {
                handleTouchAction(pivotX, pivotY, event.getAction());
            }
        }
    }

    /**
     * Acts only on a UniformShader, and sets each uniform only when the shader declares it.
     * Resolution comes from a Plane or ImageSprite size truncated to int; any other target type
     * leaves resolution unset.
     */
    public void applyShaderUniforms(SceneObject target) {
        ShaderProgram shader = target.getCustomShader();

        if (shader != null && shader instanceof UniformShader) {
            UniformShader ss = (UniformShader) shader;
            if (ss.hasResolution()) {
                if (target instanceof Plane) {
                    Plane sprite = (Plane) target;

                    ss.setResolution((int) sprite.width(), (int) sprite.height());
                }
                else if (target instanceof ImageSprite) {
                    ImageSprite sprite = (ImageSprite) target;
                    ss.setResolution((int) sprite.width(), (int) sprite.height());
                }
            }
            if (ss.hasColors()) {
                if (settings.vertices != null)
                    ss.setColors(settings.vertices);
            }
            if (ss.hasTime()) ss.setTime(context.getLifecycle().getValue());
            if (ss.hasFloatParams()) {
                if (settings.color != null)
                    ss.setFloatParams(settings.color);
            }
            if (ss.hasTouches()) {
                if (touchTrail == null) {
                    // Created lazily with 5 and the context's lifecycle, so touches dispatched
                    // before the first call here do not reach a trail.
                    touchTrail = new TrailBuffer(5, context.getLifecycle());
                }
                touchTrail.refreshTime();
                // When a duration is set and the trail is active, element 2 of the points array is
                // lowered by the time since the latest touch, capped at duration. Example:
                // lifecycle 3.0, latest touch 2.2, duration 0.5 gives delta min(0.8, 0.5) = 0.5.
                if (settings.duration != 0 && touchTrail.isActive()) {
                    float delta = Math.min(context.getLifecycle().getValue() - touchTrail.getLatestTime(), settings.duration);

                    touchTrail.getPoints()[2] -= delta;
                    ss.setTouches(touchTrail.getCapacity(), touchTrail.getPoints());
                }
                else {
                    ss.setTouches(touchTrail.getCapacity(), touchTrail.getPoints());
                }
                if (ss.hasIntensities()) {
                    ss.setIntensities(touchTrail.getFlags());
                }
            }
            if (ss.hasScale()) {
                ss.setScale(Screen.scale);
            }
        }
    }

    public void prepareDraw(RenderContext renderContext, DrawState drawState) {
        target.prepare(renderContext);
        // After skipFirstDraw, every prepared frame asks the theme's renderer for another render,
        // as long as both the context and the renderer exist.
        if (!firstFrame && getContext() != null && getContext().getTheme().getRenderer() != null) {
            getContext().getTheme().getRenderer().requestRender();
        }

    }

    public void onInit() {
        
    }

    public LayerConfig getSettings() {
        return settings;
    }

    public void setTarget(SceneObject target){
        this.target = target;
    }

    public SceneObject getTarget(){
        return target;
    }

    public void drawWithBlend() {
        // hidden is true only when parseBlendSettings split the label into two factors, stored in
        // repeatCount and layerCount.
        if (getSettings().hidden) {
            // Swap in the configured blend function and restore the previous one afterwards
            GLES20.glGetIntegerv(GLES20.GL_BLEND_SRC_ALPHA, savedBlend, 0);
            GLES20.glGetIntegerv(GLES20.GL_BLEND_DST_ALPHA, savedBlend, 1);

            GLES20.glBlendFunc(getSettings().repeatCount, getSettings().layerCount);
            target.dispatchDraw();
            GLES20.glBlendFunc(savedBlend[0], savedBlend[1]);
        }
        else {
            target.dispatchDraw();
        }
    }

    public void onRelease() {
    }

    public void skipFirstDraw() {
        firstFrame = false;
    }
}
