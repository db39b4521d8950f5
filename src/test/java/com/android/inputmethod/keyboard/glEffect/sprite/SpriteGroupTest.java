package com.android.inputmethod.keyboard.glEffect.sprite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.glEffect.TouchFactory;
import com.android.inputmethod.keyboard.glEffect.bokeh.BokehBurstLayers;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.KeySprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.TouchSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.util.GlStateParser;
import com.android.inputmethod.keyboard.glEffect.timing.SmoothTicker;
import com.android.inputmethod.keyboard.glEffect.trail.TrailBuffer;
import com.android.inputmethod.theme.Layer;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.render.state.DrawState;
import com.cmcm.gl.engine.types.RenderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SpriteGroupTest {

    /**
     * Down time, event time and meta state are all 0; only the action and the position matter
     * here.
     */
    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static SpriteGroup group(ArrayList<Layer> layers) {
        return new SpriteGroup(new GLEffect(), new ThemeAssets(RuntimeEnvironment.getApplication()), layers);
    }

    @Test
    public void themeLayersBecomeSpritesOfTheirType() {
        BokehBurstLayers layers = new BokehBurstLayers();
        LayerConfig config = layers.get(0).getEoinfo();
        // These values come from the first layer's parsed config.
        assertEquals(7, config.type);
        assertEquals(-18, config.position.y, 0.01);
        assertEquals(1, config.touchFilter.touchMode);
        assertArrayEquals(new boolean[] { false, true }, config.enabledSides);

        SpriteGroup group = group(layers);
        TouchSprite sprite = (TouchSprite) group.getChildren().get(0);
        assertEquals(8, sprite.getTarget().texture().getWidth());
        // The sprite's y is the config's y with its sign flipped: -18 becomes 18.
        assertEquals(18, sprite.getTarget().position().y, 0.01);
        assertEquals(RenderType.TRIANGLES, sprite.getTarget().renderType());

        // an unknown type builds no sprite
        Layer unknown = new Layer("0", "0", "0");
        // A type with no matching sprite class gives no child. The group is still built.
        unknown.type = "NoSuchSprite";
        unknown.parse();
        assertEquals(0, group(new ArrayList<Layer>(java.util.Collections.singletonList(unknown))).getChildren().size());
    }

    @Test
    public void glStateParserReadsBlendFactorsAndWrapModes() {
        LayerConfig config = new LayerConfig();
        // The test reuses these fields. label holds the blend pair, touchName the wrap pair and
        // blendName a single value.
        config.label = "GL_SRC_ALPHA,GL_ONE";
        config.touchName = "GL_REPEAT,GL_MIRRORED_REPEAT";
        config.blendName = "GL_NEAREST";
        // A two-value label sets hidden and puts the source factor in repeatCount and the
        // destination factor in layerCount.
        GlStateParser.parseBlendSettings(config);
        // A two-value touchName turns on textureOffsetEnabled, with its modes in textureOffsetX
        // and textureOffsetY.
        GlStateParser.parseWrapModes(config);
        assertTrue(config.hidden);
        assertEquals(GLES20.GL_SRC_ALPHA, config.repeatCount);
        assertEquals(GLES20.GL_ONE, config.layerCount);
        assertTrue(config.textureOffsetEnabled);
        assertEquals(GLES20.GL_REPEAT, config.textureOffsetX);
        assertEquals(GLES20.GL_MIRRORED_REPEAT, config.textureOffsetY);
        assertFalse("a single value is no pair", config.texture1OffsetEnabled);

        // A single blend value is no pair, so hidden is cleared.
        config.label = "GL_ONE";
        GlStateParser.parseBlendSettings(config);
        assertFalse(config.hidden);
        // An unrecognised wrap-mode name falls back to GL_CLAMP_TO_EDGE.
        assertEquals(GLES20.GL_CLAMP_TO_EDGE, GlStateParser.parseWrapMode("GL_UNKNOWN"));
    }

    @Test
    public void touchesReachTheEffectsThroughTheirFilter() {
        // The sprite starts at x 10. That value is what shows when a touch is held back.
        Layer layer = new Layer("10", "0", "0");
        layer.type = "KeySprite";
        layer.touch = TouchFactory.createTouch("ACTION_DOWN|ACTION_MOVE", "keyboard");
        layer.parse();
        // delay acts as the minimum move distance. From 5, a move to 12 (7 away) is held back, and
        // a move to 30 (25 away) passes.
        layer.getEoinfo().delay = 10;
        ArrayList<Layer> layers = new ArrayList<Layer>();
        layers.add(layer);
        SpriteGroup group = group(layers);
        KeySprite sprite = (KeySprite) group.getChildren().get(0);

        // The second argument marks a touch from the suggestion strip. Keyboard-filtered effects
        // ignore it.
        group.dispatchTouch(event(MotionEvent.ACTION_DOWN, 5, 5), true);
        assertEquals("suggestion touches are not for keyboard effects", 10, sprite.getTarget().position().x, 0);
        group.dispatchTouch(event(MotionEvent.ACTION_DOWN, 5, 5), false);
        assertEquals(5, sprite.getTarget().position().x, 0);
        // The touch y reaches the sprite with its sign flipped.
        assertEquals(-5, sprite.getTarget().position().y, 0);
        group.dispatchTouch(event(MotionEvent.ACTION_MOVE, 12, 5), false);
        assertEquals("a move shorter than the distance is held back", 5, sprite.getTarget().position().x, 0);
        group.dispatchTouch(event(MotionEvent.ACTION_MOVE, 30, 5), false);
        assertEquals(30, sprite.getTarget().position().x, 0);
        group.dispatchTouch(event(MotionEvent.ACTION_UP, 50, 5), false);
        assertEquals("up is not in the filter", 30, sprite.getTarget().position().x, 0);
    }

    @Test
    public void trailBufferKeepsTheNewestTouchFirstWithTheTickersTime() {
        // The ticker is advanced by 0.5 s before the buffer is built, so every stored point
        // carries time 0.5.
        SmoothTicker ticker = new SmoothTicker();
        ticker.update();
        SystemClock.sleep(500);
        ticker.update();
        TrailBuffer buffer = new TrailBuffer(3, ticker);
        // Each slot holds x plus the fourth argument, then y, then the ticker time. The newest is
        // first: (5, 6) gives 15, 6.
        buffer.handleEvent(1, 2, MotionEvent.ACTION_DOWN, 10, 0, false);
        buffer.handleEvent(3, 4, MotionEvent.ACTION_DOWN, 10, 0, true);
        buffer.handleEvent(5, 6, MotionEvent.ACTION_MOVE, 10, 0, true);
        float[] p = buffer.getPoints();
        // Only two slots fill. The third keeps 0, 0 and -9999 as its time.
        assertArrayEquals(new float[] { 15, 6, 0.5f, 11, 2, 0.5f, 0, 0, -9999f }, p, 0.001f);
        assertArrayEquals(new float[] { 1, 0, 0 }, buffer.getFlags(), 0);
        assertTrue(buffer.isActive());
        // An up ends the trail.
        buffer.handleEvent(5, 6, MotionEvent.ACTION_UP, 0, 0, false);
        assertFalse(buffer.isActive());
    }

    @Test
    public void smoothTickerEasesItsTimeOutAndBackIn() {
        // Counts onStop calls from inside the anonymous subclass.
        final int[] stops = new int[1];
        SmoothTicker ticker = new SmoothTicker() {
            @Override
            public void onStop() {
                stops[0]++;
            }
        };
        ticker.update();
        SystemClock.sleep(100);
        ticker.update();
        // The value is in seconds: 100 ms adds 0.1.
        assertEquals(0.1f, ticker.getValue(), 0.001f);
        // Disabling eases the clock down. The next 100 ms adds a little less than 0.1, and onStop
        // fires once.
        ticker.disable();
        float before = ticker.getValue();
        SystemClock.sleep(100);
        ticker.update();
        float slowed = ticker.getValue() - before;
        assertTrue(slowed < 0.1f && slowed > 0.09f);
        assertEquals(1, stops[0]);
        // Enough updates to finish easing out. After that the value stands still.
        for (int i = 0; i < 400; i++) {
            ticker.update();
        }
        before = ticker.getValue();
        SystemClock.sleep(100);
        ticker.update();
        assertEquals("stopped", before, ticker.getValue(), 0);
        // Enabling eases the clock back in, so time moves forward again.
        ticker.enable();
        ticker.update();
        SystemClock.sleep(100);
        ticker.update();
        assertTrue(ticker.getValue() > before);
    }

    @Test
    public void lifecycleActivatesTheChildrenOnStartAndReleasesThemOnStop() {
        // With null layers the group starts with no children.
        SpriteGroup group = group(null);
        final StringBuilder calls = new StringBuilder();
        group.addChild(new TouchEffect(group, new LayerConfig()) {
            @Override
            public void onReset() {
                calls.append("reset ");
            }

            @Override
            public void onRelease() {
                calls.append("release ");
            }
        });
        // A finish before any start calls nothing. The start then gives one reset, and the later
        // finish one release.
        group.finishLifecycle();
        group.beginDraw();
        group.startLifecycle();
        group.beginDraw();
        group.finishLifecycle();
        group.beginDraw();
        assertEquals("reset release ", calls.toString());
    }

    @Test
    public void uniformShaderSetsOnlyTheUniformsItDeclares() {
        // create looks at the uniform declarations of both sources, vertex and fragment.
        UniformShader shader = new UniformShader("uniform vec4 u_time;\nuniform vec3 u_touches[5];",
                "uniform vec2 u_resolution;");
        shader.create();
        assertTrue(shader.hasTime());
        assertTrue(shader.hasTouches());
        assertTrue(shader.hasResolution());
        assertFalse(shader.hasColors());
        assertFalse(shader.hasScale());
        assertFalse(shader.hasIntensities());
        assertFalse(shader.hasFloatParams());

        // a shader sprite sets its uniforms once its shader exists
        Layer layer = new Layer("0", "0", "0");
        layer.type = "UniformShaderSprite";
        layer.parse();
        TouchEffect sprite = group(new ArrayList<Layer>(java.util.Collections.singletonList(layer))).getChildren().get(0);
        final boolean[] timed = new boolean[1];
        sprite.getTarget().setCustomShader(new UniformShader("uniform vec2 u_resolution;", "") {
            @Override
            public void setTime(float time) {
                timed[0] = true;
            }
        });
        // Only declared uniforms are set. This shader has no u_time, so setTime is never called.
        sprite.prepareDraw(null, new DrawState());
        assertFalse("u_time is not declared", timed[0]);

        final float[][] colors = new float[1][];
        sprite.getTarget().setCustomShader(new UniformShader("uniform vec4 u_colors[1];", "") {
            @Override
            public void setColors(float[] c) {
                colors[0] = c;
                super.setColors(c);
            }
        });
        // With frameIndices set but no vertices, this prepareDraw passes no colors.
        sprite.getSettings().frameIndices = new int[] { 0 };
        sprite.prepareDraw(null, new DrawState());
        sprite.getSettings().vertices = new float[] { 1, 0, 0, 1 };
        sprite.prepareDraw(null, new DrawState());
        // The vertices array reaches setColors as the same object.
        assertSame(sprite.getSettings().vertices, colors[0]);
    }
}
