package com.android.inputmethod.keyboard.glEffect;

import com.cmcm.gl.engine.render.ItemDrawer;
import com.cmcm.gl.engine.render.item.RenderItem;
import com.cmcm.gl.engine.shader.ShaderBinder;

class U640u5d9Closure2 extends ItemDrawer {

    final GlKeyboardRenderer renderer;

    U640u5d9Closure2(GlKeyboardRenderer glkeyboardrenderer) {
        super();
        renderer = glkeyboardrenderer;
    }
    
    @Override
    public void draw(RenderItem item) {
        ShaderBinder.bind(item.shader);
        renderer.target.drawForeground();
    }

    @Override
    public void prepare(RenderItem item) {
        renderer.target.prepareForeground(this, item);
    }
}
