/*
 * Touch effect that plays a particle animation read from the layer config's file. The constructor
 * opens that file through the group's theme and loads it into the effect, whose node becomes the
 * sprite's target. Each reset bursts one particle layer at the sprite's origin, drawn with the
 * target's texture.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchEffect;
import com.android.inputmethod.keyboard.glEffect.sprite.particle.ParticleEffect;
import com.cmcm.gl.engine.c3dengine.particle.system.ParticleLayer;

import java.io.InputStream;

/**
 * 粒子图层：播放图层配置文件里的粒子动画，每次特效重新开始时在图层原点放一次
 */
public class ParticleSprite extends TouchEffect {
    private final ParticleEffect effect = new ParticleEffect();
    private boolean loaded;

    public ParticleSprite(SpriteGroup group, LayerConfig config) {
        super(group, config);
        InputStream stream = group.getTheme().open(config.configPath);
        // With no stream the effect stays unloaded and every burst does nothing, but the target is
        // still set.
        if (stream != null) {
            effect.loadConfig(stream);
            loaded = true;
        }
        setTarget(effect.getNode());
    }

    public ParticleEffect getEffect() {
        return effect;
    }

    /** Plays the animation once at a point of the sprite, in the sprite's texture. */
    protected void burst(float x, float y) {
        if (loaded) {
            // Each burst obtains a new layer, places it at the point and hands it to the effect.
            ParticleLayer layer = ParticleLayer.obtain();
            layer.getPosition().set(x, y, 0);
            layer.texture = getTarget().texture();
            effect.addLayer(layer);
        }
    }

    @Override
    public void onReset() {
        burst(0, 0);
    }
}
