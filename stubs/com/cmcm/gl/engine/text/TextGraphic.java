package com.cmcm.gl.engine.text;

import android.graphics.Paint;

import com.cmcm.gl.engine.cache.Graphic;

/** Stands in for the GL engine's text graphic: a string drawn with a paint at a scale. */
public class TextGraphic extends Graphic {
    public String text;
    public Paint paint;
    public float scale = 1;

    public TextGraphic(String text, Paint paint, int width, int height) {
        super(width, height);
        this.text = text;
        this.paint = paint;
    }
}
