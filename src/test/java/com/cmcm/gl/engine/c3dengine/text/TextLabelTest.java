/*
 * Renders a text label's text into the texture of its first child. It checks that the texture size
 * tracks the label size after each change of text or typeface. prepare must run after each change
 * before the sizes are read. The texture object fetched once is the same one later resized.
 */
package com.cmcm.gl.engine.c3dengine.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.cmcm.gl.engine.cache.Renderable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLabelTest {
    @Test
    public void labelRendersItsTextToATextureOfTheTextSize() {
        TextLabel label = new TextLabel();
        label.setTextSize(40);
        label.setText("Hey");
        label.prepare((RenderContext) null);
        Renderable texture = ((Object3d) label.getChildAt(0)).textureSource();
        assertTrue(label.width() > 0 && label.height() > 0);
        // The texture matches the label size truncated to whole pixels.
        assertEquals((int) label.width(), texture.getWidth());
        assertEquals((int) label.height(), texture.getHeight());
        assertNotEquals(0, texture.getTextureId());

        float shortWidth = label.width();
        label.setText("Hey there");
        label.prepare((RenderContext) null);
        // Longer text must measure wider after a new prepare.
        assertTrue(label.width() > shortWidth);
        assertEquals((int) label.width(), texture.getWidth());

        float sansWidth = label.width();
        label.setTypeface(Typeface.MONOSPACE);
        label.prepare((RenderContext) null);
        // Switching to monospace must change the measured width, in either direction.
        assertNotEquals(sansWidth, label.width(), 0);
        assertEquals((int) label.width(), texture.getWidth());
    }
}
