package com.cmcm.gl.engine.texture;

/** Stands in for the GL engine's text texture: a texture holding one rendered string. */
public class TextTexture extends Texture {
    private final String text;

    public TextTexture(String text, int width, int height) {
        super(width, height);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
