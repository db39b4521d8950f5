/*
 * Renders effect layers through one offscreen texture and one render buffer, both static on
 * GlKeyboardRenderer and shared by every item. prepare creates and allocates that texture, builds
 * an item's layers into the buffer the first time, and retries on a cleared texture when they do
 * not fit. draw replays the shared buffer with the item's shader and alpha, so it relies on
 * prepare having created the buffer first.
 */
package com.android.inputmethod.keyboard.glEffect;

import android.opengl.GLES10;

import com.cmcm.gl.engine.cache.texture.RenderTexture;
import com.cmcm.gl.engine.layer.LayerGroup;
import com.cmcm.gl.engine.render.ItemDrawer;
import com.cmcm.gl.engine.render.item.RenderItem;
import com.cmcm.gl.engine.shader.ShaderBinder;
import com.elbelix.render.engine.util.DensityUtils;

class CompositeDrawer extends ItemDrawer {

    final GlKeyboardRenderer renderer;

    CompositeDrawer(GlKeyboardRenderer renderer) {
        super();
        this.renderer = renderer;
    }
    
    @Override
    public void draw(RenderItem item) {
        // item.alpha is scaled by 255, so an alpha of 0.5 is bound as 127.5.
        ShaderBinder.bindWithAlpha(item.shader, item.alpha * 255);
        GlKeyboardRenderer.drawState.draw();
    }

    @Override
    public void prepare(RenderItem item) {
        TextureData textureData = (TextureData)item.data;
        if (GlKeyboardRenderer.glTextureSource == null) {
            // square texture: at least 1024, at most the GL limit or 1.5 screens
            int[] glParam = new int[1];
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, glParam, 0);
            // For example, a GL limit of 4096 with a 1080-pixel screen gives min(4096, 1620) =
            // 1620, while a limit of 2048 with an 1800-pixel screen gives min(2048, 2700) = 2048.
            int width = Math.min(Math.max(1024, glParam[0]), Math.max(1024,
                    (int)(1.5f * DensityUtils.getScreenWidth())));
            GlKeyboardRenderer.glTextureSource = new RenderTexture(width, width, 1, false);
        }
        GlKeyboardRenderer.glTextureSource.bind();
        GlKeyboardRenderer.glTextureSource.allocate();

        if (!textureData.built) {
            LayerGroup layers = textureData.getLayers();
            int requiredSize = renderer.countEffectItems(layers);
            int drawStateSize = 0;
            if (GlKeyboardRenderer.drawState != null) {
                drawStateSize = GlKeyboardRenderer.drawState.getCapacity();
            }
            // The buffer only grows, so one built with capacity 50 is kept for any later item
            // needing 50 or fewer.
            if (drawStateSize < requiredSize) {
                GlKeyboardRenderer.drawState = new RenderBuffer(requiredSize);
            }
            GlKeyboardRenderer.drawState.reset();
            GlKeyboardRenderer.drawState.setTarget(GlKeyboardRenderer.glTextureSource);
            GlKeyboardRenderer.drawState.setSize(item.width, item.height);

            if (!renderer.buildLayers(GlKeyboardRenderer.drawState, layers)) {
                // layers did not fit: reset the texture and prepare again
                GlKeyboardRenderer.glTextureSource.reset();
                // Each retry recurses; if the layers never fit, the stack overflows and is
                // rethrown with the renderer's debug info attached.
                try {
                    this.prepare(item);
                } catch (StackOverflowError e) {
                    throw new RuntimeException(renderer.debugInfo, e);
                }
                // Returning keeps this outer call from preparing and unbinding the texture a
                // second time after the nested call already did.
                return;
            } else {
                // Once built, later prepares skip layer building and only rebind and prepare the
                // texture.
                textureData.built = true;
                if (renderer.target.getRenderView().shouldRenderOnBuild()) {
                    renderer.target.getRenderView().requestRender();
                }
            }
        }
        prepareTexture(GlKeyboardRenderer.glTextureSource);
        GlKeyboardRenderer.glTextureSource.unbind();
        if (renderer.target.getRenderView().shouldRenderOnPrepare()) {
            renderer.target.getRenderView().requestRender();
        }
    }
}
