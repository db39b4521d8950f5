/*
 * Tests how the GL keyboard renderer turns a recorded display list into one effect group per key,
 * and how the scatter and fade-in animators move those groups and sprites. Each test builds its
 * own frame through build(), which sets the shared texture source, lets the renderer record its
 * commands, adds key entries after them and has the engine run the list. The animation tests move
 * the main looper, update tweens, sleep and update again to bring the tweens to their end. The
 * engine instance is created before each test.
 */
package com.android.inputmethod.keyboard.glEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.os.SystemClock;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.glEffect.scatter.KeyFadeEffect;
import com.android.inputmethod.keyboard.glEffect.scatter.KeyScatterAnimator;
import com.android.inputmethod.keyboard.glEffect.scatter.ScatterListener;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.bokeh.BokehSprite;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.theme.Layer;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;
import com.cmcm.gl.engine.cache.Graphic;
import com.cmcm.gl.engine.cache.texture.RenderTexture;
import com.cmcm.gl.engine.command.item.DisplayItem;
import com.cmcm.gl.engine.command.op.CommandOp;
import com.cmcm.gl.engine.command.op.DrawOp;
import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.text.TextGraphic;
import com.cmcm.gl.view.GLES20RecordingCanvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GlKeyboardRendererTest {
    /**
     * A fresh renderer is made for each test instance, and build() fills its draw state.
     */
    private final GlKeyboardRenderer renderer = new GlKeyboardRenderer(new Theme(new GLEffect()));
    /**
     * Both keys are passed to kind 8 commands in build(), and the groups are checked to hold these
     * same instances as their backgrounds.
     */
    private final Key keyQ = new Key('q', "q", 0, 0, 40, 30);
    private final Key keyA = new Key('a', "a", 100, 50, 20, 20);

    private static void command(DisplayList list, int kind, Key key) {
        list.add(new DisplayItem(new CommandOp(new KeyEffect(kind, key))));
    }

    private static void draw(DisplayList list, Graphic graphic, float x, float y) {
        DrawOp op = new DrawOp();
        op.graphic = graphic;
        op.width = graphic.getWidth();
        op.height = graphic.getHeight();
        op.matrix[12] = x;
        op.matrix[13] = y;
        list.add(new DisplayItem(op));
    }

    /**
     * One keyboard frame drawn through the renderer, the keyboard recording after it and the engine running the
     * recorded commanders. Key q: a bottom effect and a label under it; key a: a label as its first top effect.
     */
    private RenderBuffer build() {
        // The texture source is a static field, so each build sets it again; its size of 1024 by
        // 1024 is the bound the oversized graphic below goes past.
        GlKeyboardRenderer.glTextureSource = new RenderTexture(1024, 1024, 1, false);
        new EffectTarget(new GLEffectView(RuntimeEnvironment.getApplication()), renderer,
                new SpriteGroup(new GLEffect(), null));
        GLES20RecordingCanvas canvas = new GLES20RecordingCanvas();
        renderer.draw(canvas);
        DisplayList list = canvas.getDisplayList();
        // Key q's entries: a kind 2 command, its background graphic, a kind 0 command, its label,
        // and then a kind 8 command carrying q.
        command(list, 2, null);
        draw(list, new Graphic(40, 30), 0, 0);
        command(list, 0, null);
        draw(list, new TextGraphic("Q", new Paint(), 10, 10), 15, 10);
        command(list, 8, keyQ);
        // Key a has no background graphic: a kind 3 command comes straight before its label, which
        // the class comment calls its first top effect.
        command(list, 3, null);
        draw(list, new TextGraphic("a", new Paint(), 20, 20), 100, 50);
        command(list, 8, keyA);
        // The list runs in a 200 by 100 area, whose centre is the point the scatter test starts
        // from.
        GLEngine.runCommanders(list, 200, 100);
        return renderer.getDrawState();
    }

    @Before
    public void setUp() {
        Engine.getInstance();
    }

    @Test
    public void buildLayersTurnsADisplayListIntoEffectGroups() {
        ArrayList<EffectGroup> keys = build().getKeys();
        // The two kind 8 commands give exactly two groups, in the order they were recorded.
        assertEquals(2, keys.size());
        EffectGroup q = keys.get(0);
        assertSame(keyQ, q.getBackground());
        assertEquals("Q", q.getLabel());
        assertNotNull(q.getBottomEffect());
        assertEquals(1, q.getFrontChildren().size());
        // the first front child anchors the group at its centre (GL coordinates, y up)
        assertEquals(20, q.getPosition().x, 0);
        // (20, -15) is the centre of q's 40 by 30 area at the origin, with y negated.
        assertEquals(-15, q.getPosition().y, 0);
        assertTrue(q.isVisible());
        final boolean[] drawn = new boolean[1];
        // The overridden draw only raises a flag, which proves that drawing the draw state reaches
        // back children added after the build.
        q.addBackChild(new BokehSprite() {
            @Override
            public void draw() {
                drawn[0] = true;
            }
        });
        renderer.getDrawState().draw();
        assertTrue("back children are drawn", drawn[0]);

        EffectGroup a = keys.get(1);
        assertSame(keyA, a.getBackground());
        assertEquals("a", a.getLabel());
        assertNotNull("a first top effect gets a blank bottom effect", a.getBottomEffect());
        // Key a's label was drawn at (100, 50) with a width of 20, so its centre's x is 110.
        assertEquals(110, a.getPosition().x, 0);

        DisplayList tooBig = new DisplayList();
        command(tooBig, 2, null);
        draw(tooBig, new Graphic(2000, 2000), 0, 0);
        // A 2000 by 2000 graphic is larger than the 1024 texture, so buildLayers returns false and
        // records the graphic's size in debugInfo.
        assertFalse(renderer.buildLayers(renderer.getDrawState(), tooBig));
        assertEquals("Bitmap w 2000;h 2000", renderer.debugInfo);
    }

    @Test
    public void scatterBringsEveryKeyFromTheCentreBackAndTellsItsListener() {
        ArrayList<EffectGroup> keys = build().getKeys();
        KeyboardHost host = new KeyboardHost(new EffectTarget(new GLEffectView(RuntimeEnvironment.getApplication()),
                renderer, new SpriteGroup(new GLEffect(), null)));
        final int[] finished = new int[1];
        new KeyScatterAnimator(host).scatter(new ScatterListener() {
            @Override
            public void onScatterFinished() {
                finished[0]++;
            }
        });
        EffectGroup q = keys.get(0);
        // Each offset starts at the centre of the 200 by 100 area minus the group's position: for
        // q, 100 - 20 = 80 in x and -50 - (-15) = -35 in y.
        assertEquals(100 - 20, q.getOffset().x, 0);
        assertEquals(-50 + 15, q.getOffset().y, 0);

        // The tweens are updated once after the looper runs and again after the clock moves 500 ms
        // on, by which point they have finished.
        ShadowLooper.idleMainLooper(180, TimeUnit.MILLISECONDS);
        TweenManager.update();
        SystemClock.sleep(500);
        TweenManager.update();
        assertEquals(0, q.getOffset().x, 0);
        assertEquals(0, keys.get(1).getOffset().y, 0);
        // The listener must run exactly once, not once per key.
        assertEquals(1, finished[0]);
    }

    @Test
    public void fadeInFadesTheKeysIn() {
        // A single SimpleSprite layer gives the holder exactly one child, and that child's alpha
        // is what the fade changes.
        Layer layer = new Layer("0", "0", "0");
        layer.type = "SimpleSprite";
        layer.parse();
        ArrayList<Layer> layers = new ArrayList<Layer>();
        layers.add(layer);
        SpriteGroup holder = new SpriteGroup(new GLEffect(),
                new ThemeAssets(RuntimeEnvironment.getApplication()), layers);
        // No view is given here; the fade works only through the renderer and the sprite holder.
        KeyboardHost host = new KeyboardHost(new EffectTarget(null, renderer, holder));

        new KeyFadeEffect(host).fadeIn();
        // The fade-in starts the sprite at alpha 0 at once, before any time passes.
        assertEquals(0, holder.getChildren().get(0).getTarget().alpha(), 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TweenManager.update();
        SystemClock.sleep(500);
        TweenManager.update();
        // Once the tweens are done, the alpha has reached 255, full opacity.
        assertEquals(255, holder.getChildren().get(0).getTarget().alpha(), 0);
    }
}
