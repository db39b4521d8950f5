/*
 * Draws the keyboard background as one render item: prepare hands this drawer and the item to the
 * renderer's target, and draw binds the item's shader before the target draws.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.cmcm.gl.engine.render.ItemDrawer;
import com.cmcm.gl.engine.render.item.RenderItem;
import com.cmcm.gl.engine.shader.ShaderBinder;

class BackgroundDrawer extends ItemDrawer {

    final GlKeyboardRenderer renderer;
    
    BackgroundDrawer(GlKeyboardRenderer renderer) {
        super();
        this.renderer = renderer;
    }

    @Override
    public void draw(RenderItem item) {
        ShaderBinder.bind(item.shader);
        renderer.target.drawBackground();
    }

    @Override
    public void prepare(RenderItem item) {
        renderer.target.prepareBackground(this, item);
    }
}
