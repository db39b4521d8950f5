package com.cmcm.gl.engine.command;

import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.cmcm.gl.engine.texture.Texture;

/** Stands in for the GL engine's commander: custom code a recording canvas runs while it draws. */
public abstract class Commander implements RenderContext {
    @Override
    public void prepareTexture(Texture texture) {
    }
}
