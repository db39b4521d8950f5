/*
 * Builds a GL effect from one parsed ScatterHost theme layer and gives it a view so its sprites
 * and trail load. It then walks the trail view through drawing, clearing, stopping and release.
 * Loading completes while the test thread sleeps, so the test polls with real waits. The unload
 * after release goes to the engine's GL looper, which the test idles before the last check.
 * Sprites exist only after setTargetView, and the trail is read from the view before release nulls
 * it.
 */
package com.android.inputmethod.keyboard.glEffect.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.ScatterHost;
import com.android.inputmethod.theme.Layer;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.elbelix.render.TrailSprite;
import com.lantavel.common.utils.AppContext;
import com.lantavel.preview.environment.PreviewEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrailEffectViewTest {

    @Test
    public void trailLoadsDrawsClearsStopsAndIsReleased() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app);
        KeyboardBaseHolder.setBase(new PreviewEnvironment());
        Layer layer = new Layer("0", "0", "0");
        layer.type = "ScatterHost";
        layer.parse();
        ArrayList<Layer> layers = new ArrayList<Layer>();
        layers.add(layer);
        GLEffect effect = new GLEffect(new ThemeAssets(app), layers);
        // No sprites exist until a target view is set.
        assertNull("the trail loads once the effect has its view", effect.getSprites());
        effect.setTargetView(new GLEffectView(app));
        SpriteGroup sprites = effect.getSprites();
        effect.setTargetView(new GLEffectView(app));
        // A second view does not rebuild the sprite group.
        assertSame("the sprites are built once", sprites, effect.getSprites());
        ScatterHost host = (ScatterHost) sprites.getChildren().get(0);
        TrailEffectView view = (TrailEffectView) host.getTarget();
        TrailSprite trail = view.trail;

        // the trail folder holds no image for its stage: loaded, not ok, so the host stops scattering
        for (int i = 0; i < 500 && host.isScatterEnabled(); i++) {
            Thread.sleep(10);
        }
        assertTrue(trail.isLoaded());
        assertFalse(trail.getLoader().getResult().isOk());
        assertFalse(host.isScatterEnabled());

        view.setSize(100, 50);
        view.dispatchDraw();
        // After a draw, the trail takes the view's 100 px width.
        assertEquals(100, trail.getWidth());
        view.clearTrail();
        // Clearing sets the width back to 0.
        assertEquals(0, trail.getWidth());
        view.stopTrail();
        view.dispatchDraw();
        assertEquals("a stopped trail draws nothing", 0, trail.getWidth());

        view.release();
        assertNull(view.trail);
        // The unload is queued on the GL looper, so idling it for 300 ms lets the unload run
        // before isLoaded is checked.
        shadowOf(Engine.getInstance().getGlLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(trail.isLoaded());
    }
}
