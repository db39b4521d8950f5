package com.cmcm.gl.engine.texture;

import android.graphics.Paint;
import android.graphics.Rect;

/** Stands in for the GL engine's text texture factory: measures the text with the paint; no GL upload. */
public class TextTextureFactory {
    public static TextTexture create(String text, Paint paint, Object options) {
        if (text == null || text.length() == 0) {
            return null;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return new TextTexture(text, bounds.width(), bounds.height());
    }
}
