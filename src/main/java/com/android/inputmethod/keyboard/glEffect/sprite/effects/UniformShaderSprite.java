/*
 * Draws as a SimpleSprite plane, but feeds the layer's shader its uniforms on every prepareDraw.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.effects;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.cmcm.gl.engine.render.state.DrawState;

/**
 * 着色器图层：每次绘制前把时间、分辨率、触摸点等uniform交给图层的着色器
 */
public class UniformShaderSprite extends SimpleSprite {

    public UniformShaderSprite(ThemeAssets theme, SpriteGroup group, LayerConfig config) {
        super(group, config);
    }

    @Override
    public void prepareDraw(RenderContext renderContext, DrawState drawState) {
        super.prepareDraw(renderContext, drawState);
        // Runs on each prepareDraw after the parent's own preparation, with the plane as the
        // target whose shader receives the values.
        applyShaderUniforms(getTarget());
    }
}
