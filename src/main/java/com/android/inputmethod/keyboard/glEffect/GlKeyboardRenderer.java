/*
 * Turns a keyboard display list into bokeh sprite groups and draws them through three GL command
 * layers. buildLayers walks the list in order: KeyEffect commands set the current effect kind, and
 * each following graphic draw is looked up in the static texture cache and attached to an
 * EffectGroup from the static RenderBuffer. Back and front sprites come from drawItem, and
 * per-quad sprites from drawSegments. countEffectItems walks the same list with a simpler kind
 * filter to count quads. draw records the background, composite and foreground commanders, which
 * all receive this renderer.
 */
package com.android.inputmethod.keyboard.glEffect;

import android.graphics.Canvas;
import android.graphics.Color;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.glEffect.sprite.bokeh.BokehSprite;
import com.android.inputmethod.theme.ThemeLayerViewConfig;
import com.android.inputmethod.theme.Theme;
import com.cmcm.gl.engine.cache.Graphic;
import com.cmcm.gl.engine.cache.texture.CachedTexture;
import com.cmcm.gl.engine.cache.texture.GraphicCache;
import com.cmcm.gl.engine.command.Commander;
import com.cmcm.gl.engine.command.item.DisplayItem;
import com.cmcm.gl.engine.command.op.CommandOp;
import com.cmcm.gl.engine.command.op.DrawGroup;
import com.cmcm.gl.engine.command.op.DrawOp;
import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.text.TextGraphic;
import com.cmcm.gl.view.GLES20RecordingCanvas;

public class GlKeyboardRenderer {
    /**
     * One buffer held statically, so every renderer instance builds into and reads from the same
     * groups and sprites.
     */
    static RenderBuffer drawState = new RenderBuffer(1);
    /**
     * Must be set before buildLayers runs, since every graphic is looked up here and a null cache
     * throws NullPointerException.
     */
    static GraphicCache glTextureSource;
    /**
     * The three commanders are built in the constructor around this renderer and recorded by draw
     * in a fixed order.
     */
    private Commander backgroundCommander;
    private Commander foregroundCommander;
    private Commander compositeCommander;


    EffectTarget target;
    /**
     * Set by the constructor when the theme has several layers and one of them has type 21;
     * buildLayers tests it when obtaining segment sprites.
     */
    private boolean multiLayer = false;

    public void setTarget(EffectTarget target) {
        this.target = target;
    }

    /**
     * Counts quads from graphic draws that buildLayers-style kinds would accept: kind 0 and kind 2
     * always count, and kind 3 counts only if no kind 2 draw has been seen since the last kind 8.
     */
    int countEffectItems(DisplayList displayList) {
        int result = 0;
        boolean skip = false;
        // Starts at 0, so graphic draws before any KeyEffect are counted as kind 0.
        int kind = 0;
        for (int i = 0; i < displayList.size(); i++) {
            DisplayItem item = displayList.get(i);
            if (item.payload instanceof CommandOp) {
                CommandOp op = (CommandOp) item.payload;
                if (op.command instanceof KeyEffect) {
                    KeyEffect effect = (KeyEffect)op.command;
                    kind = effect.kind;
                    // Kind 8 starts a new key, so an earlier kind 2 no longer hides this key's
                    // kind 3 draws.
                    if(kind == 8)
                        skip = false;
                }
            } else if (item.payload instanceof DrawOp) {
                DrawOp drawOp = (DrawOp) item.payload;
                if (drawOp.graphic instanceof Graphic) {
                    boolean isAccept = false;
                    switch (kind) {
                    case 0:
                        isAccept = true;
                        break;
                    case 2:
                        isAccept = true;
                        // Once a kind 2 draw is seen, later kind 3 draws are dropped until the
                        // next kind 8.
                        skip = true;
                        break;
                    case 3:
                        isAccept = !skip;
                        break;
                    default:
                        break;
                    }

                    if (isAccept) {
                        if(drawOp instanceof DrawGroup){
                            // A group counts one per six units of length, the same quad count
                            // buildLayers uses; length 12 gives 2.
                            result += ((DrawGroup)drawOp).length / 6;
                        } else {
                            result++;
                        }
                    }
                }
            }
        }
        return result;
    }

    public GlKeyboardRenderer(Theme theme) {
        ThemeLayerViewConfig config =  theme.getLayerConfig();
        
        // The layer type check runs only when the config has more than one layer list.
        if(config != null && config.layers.lists.size() > 1){
            for (int i = 0; i < config.layers.lists.size(); i++)
                if(config.layers.lists.get(i).getEoinfo().type == 21){
                    multiLayer = true;
                }
            
        }
        
        backgroundCommander = new BackgroundDrawer(this);
        foregroundCommander = new ForegroundDrawer(this);
        compositeCommander = new CompositeDrawer(this);
    }

    /*
     * Draw the item to the group
     */
    private void drawItem(BokehSprite sprite, int kind, DrawOp op, CachedTexture texture, EffectGroup group,
            Graphic graphic, int graphicColor) {

        sprite.setWidth(op.width);
        sprite.setHeight(op.height);
        sprite.setVisible(false);
        sprite.setCorner0(texture.corner0.x, texture.corner0.y);
        sprite.setCorner1(texture.corner1.x, texture.corner1.y);
        sprite.setCorner2(texture.corner2.x, texture.corner2.y);
        sprite.setCorner3(texture.corner3.x, texture.corner3.y);
        sprite.setOrigin(0, 0, 0);
        sprite.reset();

        if (graphic instanceof TextGraphic) {
            TextGraphic text = (TextGraphic) graphic;
            // Only the first text graphic in a group names it; later labels are ignored.
            if (group.getLabel().length() == 0)
                group.setLabel(text.text);
            // Text uses the color captured before the white-paint lookup, so a white texture is
            // tinted to the paint's real color.
            sprite.setColor(graphicColor);
            sprite.getPaint().setColor(graphicColor);
        } else {
            sprite.setColor(op.paint.color);
            sprite.getPaint().setColor(op.paint.color);
        }

        // The op alpha is multiplied by 255 before it is passed to the sprite.
        sprite.setAlpha(op.alpha * 255);

        // Elements 12 and 13 of a column-major 4x4 matrix hold the x and y translation.
        sprite.setTranslation(op.matrix[12], op.matrix[13], 0);

        // Kinds 0 and 1 go behind the key; every other kind, including 2 and 3, goes in front.
        if (kind == 0 || kind == 1)
            group.addBackChild(sprite);
        else
            group.addFrontChild(sprite);
    }

    /**
     * Fills one sprite from quad index of a packed vertex array, reading vertices 0, 1, 2 and 4 of
     * its six and scaling their texture coordinates by the texture's extent.
     */
    private void drawSegments(BokehSprite sprite, int index, float[] floats, CachedTexture texture, DrawOp drawOp) {
        // each segment is a quad of six vertices with five floats each
        final int FLOAT_SIZE = 5;
        final int QUAD_VERTICES = 6;
        // For index 2, b is 60, so v0 is 65, v1 is 70 and v2 is 80.
        int b = index * QUAD_VERTICES * FLOAT_SIZE;
        int v0 = b + FLOAT_SIZE;
        int v1 = v0 + FLOAT_SIZE;
        int v2 = v1 + FLOAT_SIZE * 2;

        // L and W are the texture region's width and height taken from its corners, used to scale
        // the per-vertex coordinates at offsets 3 and 4.
        float L = texture.corner0.x - texture.corner1.x;
        float W = texture.corner0.y - texture.corner2.y;

        // Width is the x gap between vertices 1 and 2; height is the y gap between vertices 2 and
        // 0.
        float w = floats[v0] - floats[v1];
        float h = floats[v1 + 1] - floats[b + 1];

        sprite.reset();

        sprite.setWidth(w);
        sprite.setHeight(h);
        // Sprite vertices 0 to 3 take the scaled coordinates of quad vertices 4, 0, 1 and 2 in
        // that order.
        sprite.vertex0.set(floats[v2 + 3] * L, floats[v2 + 4] * W, 0);
        sprite.vertex1.set(floats[b + 3] * L, floats[b + 4] * W, 0);
        sprite.vertex2.set(floats[v0 + 3] * L, floats[v0 + 4] * W, 0);
        sprite.vertex3.set(floats[v1 + 3] * L, floats[v1 + 4] * W, 0);

        sprite.setTexture(texture);
        // The origin is quad vertex 2's position, while translation comes from the op's matrix.
        sprite.setOrigin(floats[v1], floats[v1 + 1], 0);

        sprite.setTranslation(drawOp.matrix[12], drawOp.matrix[13], 0);
    }
    /**
     * Describes the graphic whose lookup missed in the last failed buildLayers call; it stays null
     * until a miss.
     */
    String debugInfo = null;

    /**
     * Returns false at the first graphic not found in the cache, leaving groups already built in
     * place; otherwise it flushes the buffer and returns true.
     */
    final boolean buildLayers(RenderBuffer drawState, DisplayList renderList) {
        // Starts at -1, so graphic draws before any KeyEffect get a group but no texture or
        // sprite.
        int effectKind = -1;
        for (int i = 0; i < renderList.size(); i++) {
            DisplayItem item = renderList.get(i);
            if (item.payload instanceof CommandOp) {
                CommandOp op = (CommandOp) item.payload;
                if (op.command instanceof KeyEffect) {
                    KeyEffect effect = (KeyEffect) op.command;
                    effectKind = effect.kind;
                    Key key = effect.key;
                    switch (effect.kind) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 8:
                        // Kind 8 binds the buffer's group to the key as its background.
                        EffectGroup group = drawState.obtainGroup();
                        group.setBackground(key);
                        break;
                    case 9:
                        // Kind 9 clears everything built so far in this buffer.
                        drawState.clearAll();
                        break;
                    default:
                        break;
                    }
                }
            } else if (item.payload instanceof DrawOp) {
                DrawOp drawOp = (DrawOp) item.payload;
                if (drawOp.graphic instanceof Graphic) {
                    CachedTexture texture;
                    Graphic graphic = (Graphic) drawOp.graphic;
                    int graphicColor = 0;
                    if (graphic instanceof TextGraphic) {
                        // look the text up with a white paint, then restore its color
                        TextGraphic text = (TextGraphic) graphic;
                        // The original color is kept so drawItem can tint the sprite, and the
                        // paint is restored so the graphic is left unchanged.
                        graphicColor = text.paint.getColor();
                        text.paint.setColor(Color.WHITE);
                        texture = glTextureSource.lookup(graphic);
                        text.paint.setColor(graphicColor);
                    } else {
                        texture = glTextureSource.lookup(graphic);
                    }

                    // if cache miss
                    if (texture == null) {
                        if (graphic instanceof TextGraphic) {
                            TextGraphic tg = (TextGraphic) graphic;
                            // Text length prints as 0 when the text is null, which avoids a
                            // NullPointerException while building the message.
                            debugInfo = "Text " + tg.text + ";l "
                                    + (tg.text == null ? "0" : tg.text.length()) + ";w " + tg.getWidth()
                                    + ";h " + tg.getHeight() + ";s " + tg.scale;
                        } else {
                            debugInfo = "Bitmap w " + graphic.getWidth() + ";h " + graphic.getHeight();
                        }

                        return false;
                    }

                    // drawState here is the parameter, which hides the static field of the same
                    // name.
                    EffectGroup group = drawState.obtainGroup();

                    switch (effectKind) {
                    case 0:
                        group.addBottomItem(texture);
                        break;
                    case 1:
                        group.addTopItem(texture);
                        break;
                    case 2:
                        group.setBottomEffect(texture);
                        break;
                    case 3:
                        group.setTopEffect(texture);
                        break;
                    default:
                        break;
                    }

                    // A kind 3 draw with no bottom effect yet is treated like kind 2, after the
                    // group's bottom effect is first filled with a blank texture.
                    boolean firstItem = effectKind == 3 && group.getBottomEffect() == null;

                    if (effectKind == 2 || firstItem) {
                        group.setWidth(drawOp.width);
                        group.setHeight(drawOp.height);
                        CachedTexture useEffect = texture;
                        if (firstItem) {
                            // The blank texture, not the top effect texture, is used for the
                            // segment sprites below.
                            useEffect = glTextureSource.blank();
                            group.setBottomEffect(useEffect);
                        }

                        if (drawOp instanceof DrawGroup) {

                            DrawGroup g = (DrawGroup) drawOp;
                            // Each quad takes six units of length; a length of 18 makes three
                            // sprites.
                            int itemCount = g.length / 6;
                            for (int j = 0; j < itemCount; j++) {
                                BokehSprite sprite;
                                if(multiLayer){
                                    sprite = drawState.obtainSprite();
                                } else {
                                    sprite = drawState.obtainSprite();
                                }
                                sprite.setVisible(true);
                                sprite.setAlpha(drawOp.alpha * 255);
                                drawSegments(sprite, j, g.floats, useEffect, drawOp);
                                group.addFrontChild(sprite);
                            }
                        }else{
                            drawItem(drawState.obtainSprite(), effectKind, drawOp, texture, group, graphic, graphicColor);
                        }
                    } else {
                        // Kind 1 draws, and kind 3 draws once a bottom effect exists, only
                        // register their texture in the switch above and make no sprite.
                        if(effectKind == 0){
                            drawItem(drawState.obtainSprite(), effectKind, drawOp, texture, group, graphic, graphicColor);
                        }
                    }
                }
            }
        }
        // Reached only when every graphic in the list was found in the cache.
        drawState.flush();
        return true;
    }

    /**
     * Returns the shared static buffer, not a per-instance one.
     */
    public RenderBuffer getDrawState() {
        return drawState;
    }

    public void draw(Canvas canvas) {
        // The canvas must be a GLES20RecordingCanvas, or the cast throws ClassCastException.
        final GLES20RecordingCanvas glc = (GLES20RecordingCanvas) canvas;
        final DisplayList displayList = glc.getDisplayList();

        // Clearing first drops the previous frame's recorded ops before the commanders are
        // recorded.
        displayList.clear();

        TextureData textureData = TextureData.obtain();
        textureData.load(displayList);

        // Background is recorded first and foreground last, with the composite commander and its
        // texture data in between.
        glc.drawCommander(backgroundCommander);
        glc.drawCommander(compositeCommander, textureData);
        glc.drawCommander(foregroundCommander);
    }
}
