/*
 * Particle system that draws every layer through one reused Plane, posed from the matching entry
 * of a loaded config, and exposes an anonymous scene node through which the engine prepares
 * textures and draws. loadConfig must run before drawing or drawText, since both read the config.
 * drawText rasterizes text into a texture on the caller's thread and queues the step that adds it
 * as a layer on the engine.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.particle;

import android.graphics.Paint;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.particle.config.ParticleConfig;
import com.cmcm.gl.engine.c3dengine.particle.config.ParticleConfigLoader;
import com.cmcm.gl.engine.c3dengine.particle.config.ParticleEntry;
import com.cmcm.gl.engine.c3dengine.particle.system.ParticleLayer;
import com.cmcm.gl.engine.c3dengine.particle.system.ParticleSystem;
import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;
import com.cmcm.gl.engine.c3dengine.text.Plane;
import com.cmcm.gl.engine.c3dengine.text.SceneObject;
import com.cmcm.gl.engine.c3dengine.text.TexturePreparer;
import com.cmcm.gl.engine.math.Color;
import com.cmcm.gl.engine.texture.TextTexture;
import com.cmcm.gl.engine.texture.TextTextureFactory;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;

import java.io.InputStream;

public class ParticleEffect extends ParticleSystem {
    private ParticleConfig settings;
    /**
     * Reused for every layer; drawLayer resets its color, alpha, transform, texture and size
     * before each draw.
     */
    Plane sprite;
    private Plane highlight;
    /**
     * Becomes 1 / textScale once ensureTextSize runs. Example: textScale 2 rasterizes text at
     * twice the density and draws the sprite at half scale.
     */
    private float scale = 1;
    /**
     * Always reports itself visible; binding calls the attachSprite hook, drawing children starts
     * with drawLayers, and prepare readies each non-null layer texture and the shared sprite.
     */
    private GlSceneNode node = new GlSceneNode() {

        @Override
        public boolean elementVisible() {
            return true;
        }

        @Override
        public void onBindShader() {
            attachSprite(this);
        }

        @Override
        public void onDrawChildStart() {
            drawLayers();
        }

        @Override
        public void prepare(TexturePreparer preparer) {
            for (int i = 0; i < getLayers().size(); i++) {
                ParticleLayer layer = getLayers().get(i);
                if (layer != null)
                    preparer.prepareTexture(layer.texture);
            }
            if (sprite != null) {
                sprite.prepare(null);
            }
        }
    };
    private Paint paint = new Paint();

    public ParticleEffect() {
        paint.setColor(0xffffffff);
        // A text size of 0 marks the size as not yet derived from the config.
        paint.setTextSize(0f);
        sprite = new Plane(0, 0);
        highlight = new Plane(10, 10);
        highlight.setDefaultColor(new Color(0xffff0000));
    }

    /**
     * Derives the size only while it is still 0, so it runs once per loaded config.
     */
    private void ensureTextSize() {
        if (paint.getTextSize() == 0) {
            float density = KeyboardBaseHolder.getBase().getScreenDensity();
            float size = density * settings.textScale;
            scale = 1 / settings.textScale;
            paint.setTextSize(size);
        }
    }

    public GlSceneNode getNode() {
        return node;
    }

    @Override
    public void drawLayer(ParticleLayer source, int index) {
        // The layer index selects the config entry; loadConfig sets the layer count to the number
        // of entries. The entry's position is an offset from the layer position, z is fixed at 0,
        // and the plane is resized to the texture's pixel size.
        ParticleEntry entry = settings.particles.get(index);
        sprite.setDefaultColor(entry.color);
        sprite.alpha(entry.alpha);
        sprite.scale().set(entry.scale.x * scale, entry.scale.y * scale, entry.scale.z * scale);
        sprite.position().set(source.getPosition().x + entry.position.x, source.getPosition().y + entry.position.y, 0);
        sprite.rotation().setFrom(entry.rotation);
        sprite.texture(source.texture);
        sprite.resize(source.texture.getWidth(), source.texture.getHeight());
        sprite.prepare(null);
        sprite.dispatchDraw();
    }

    public void drawText(final float x, final float y, final String text) {
        ensureTextSize();
        final TextTexture layout = TextTextureFactory.
                create(text, paint, null);
        // A null texture adds no layer.
        if (layout != null) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    ParticleLayer sprite = ParticleLayer.obtain();
                    sprite.getPosition().x = x;
                    sprite.getPosition().y = y;
                    sprite.setText(text);
                    sprite.texture = layout;
                    addLayer(sprite);
                }
            };
            // addLayer runs from the engine's event queue rather than on the calling thread.
            Engine.getInstance().queueEvent(task);
        }
    }

    public void attachSprite(SceneObject target) {

    }

    public void loadConfig(InputStream stream) {
        settings = ParticleConfigLoader.load(stream);
        setLayerCount(settings.particles.size());
        // Resetting the size makes the next drawText derive it from the new textScale.
        paint.setTextSize(0);
        // Example: fps 30 gives an interval of about 0.0333; fps 0 gives float infinity.
        setFrameInterval(1.0f / settings.fps);
    }
}
