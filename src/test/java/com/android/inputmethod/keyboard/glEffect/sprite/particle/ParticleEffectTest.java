/*
 * Checks that a particle effect reads its JSON config from a stream, builds a text layer on the
 * engine's GL looper and steps that layer through the config's frames by clock time. The app
 * context and keyboard base are set before the effect is made.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.particle.system.ParticleLayer;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.lantavel.common.utils.AppContext;
import com.lantavel.preview.environment.PreviewEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ParticleEffectTest {

    @Test
    public void loadConfigReadsTheStreamAndDrawTextAddsALayerOnTheEngineThread() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        KeyboardBaseHolder.setBase(new PreviewEnvironment());
        ParticleEffect effect = new ParticleEffect();
        effect.loadConfig(new ByteArrayInputStream(
                "{\"fps\":20,\"textScale\":2,\"particles\":[{\"alpha\":0.5},{\"alpha\":0.25}]}"
                        .getBytes(StandardCharsets.UTF_8)));

        // drawText only queues the work, and idling the GL looper runs it. After that, one layer
        // holds the text, its x position and a texture.
        effect.drawText(30, 40, "hi");
        shadowOf(Engine.getInstance().getGlLooper()).idle();
        assertEquals(1, effect.getLayers().size());
        ParticleLayer layer = effect.getLayers().get(0);
        assertEquals("hi", layer.getText());
        assertEquals(30, layer.getPosition().x, 0);
        assertTrue(layer.texture != null);

        // the layer plays the config's two frames at 20 fps
        effect.drawLayers();
        // The first draw shows frame 0, whose alpha is 0.5.
        assertEquals(0.5f, effect.sprite.alpha(), 0);
        // At 20 fps a frame lasts 50 ms, so 60 ms is past one frame and short of two, and the
        // second frame with alpha 0.25 is current.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(60));
        effect.drawLayers();
        assertEquals(0.25f, effect.sprite.alpha(), 0);
    }
}
