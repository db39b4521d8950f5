package com.cmcm.gl.engine.c3dengine.text;

import com.cmcm.gl.engine.texture.Texture;

/** Stands in for the GL engine's texture preparer: makes a texture ready before a draw. */
public interface TexturePreparer {
    void prepareTexture(Texture texture);
}
