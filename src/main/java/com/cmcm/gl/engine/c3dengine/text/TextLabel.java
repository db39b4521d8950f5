/*
 * Shows a text string as a textured quad: an Android Paint draws the text into a bitmap that is
 * the texture of a child sprite. Setters change the paint or the text and set a dirty flag.
 * prepare calls refresh, which, when the flag is set, measures the text again, marks the texture
 * dirty, and recomputes the sprite position and the node's bounds. The texture's bitmap source
 * calls renderBitmap, which sets the sprite's four points to the bitmap size before drawing, so
 * the bitmap and the quad take their size from one measurement.
 */
package com.cmcm.gl.engine.c3dengine.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.cmcm.gl.engine.cache.BitmapSource;
import com.cmcm.gl.engine.cache.BitmapViewEntry;
import com.cmcm.gl.engine.math.Color;
import com.cmcm.gl.engine.material.shader.Shader;

public class TextLabel extends GlSceneNode {
    private static Sprite sharedSprite = new Sprite(100.0f, 100.0f);
    protected int baselineX;
    protected int baselineY;
    private int bitmapHeight;
    private int bitmapWidth;
    private float descent = 0.0f;
    private Rect textBounds = new Rect();
    private int alignment = 0;
    private float ascent = 0.0f;
    private RectF boundsF = new RectF();
    private boolean dirty = false;
    private float padLeft = 0.0f;
    private float padRight = 0.0f;
    private Paint paint;
    /**
     * Copy of text taken by refresh. Measuring and drawing use this copy, so a new text takes
     * effect only at the next refresh.
     */
    private String renderedText = "";
    private Sprite sprite;
    protected int textHeight;
    private String text = "";
    private BitmapViewEntry texture;
    private BitmapSource textureSource;
    protected int textWidth;

    public TextLabel() {
        sharedSprite.useVBO(false);
        sharedSprite.setDefaultColor(new Color(587137024));
        setup();
    }

    /**
     * Places the sprite by alignment and sets the node's bounds around it, padding included.
     * Alignment values other than 0, 1 and 2 leave x as it was. For alignment 0 with textWidth 80,
     * x is -40, minX is -40 - padLeft and maxX is 40 + padRight.
     */
    private void layoutSprite() {
        switch (this.alignment) {
            case 0:
                this.sprite.position().x = -this.textWidth / 2.0f;
                break;
            case 1:
                this.sprite.position().x = this.padLeft;
                break;
            case 2:
                this.sprite.position().x = -this.textWidth - this.padRight;
                break;
        }
        minX(this.sprite.position().x - this.padLeft);
        maxX(this.sprite.position().x + this.textWidth + this.padRight);
        // With ascent at its initial 0, y is baselineY.
        this.sprite.position().y = -this.ascent + this.baselineY;
        minY(this.sprite.position().y - this.textHeight - this.descent);
        maxY(this.sprite.position().y + this.ascent);
    }

    @Override
    public Shader getCustomShader() {
        return this.sprite.getCustomShader();
    }

    /**
     * Measured size in pixels, including the two pixels of padding from measureText.
     */
    @Override
    public float height() {
        return this.textHeight;
    }

    /**
     * refresh must run first so the bitmap size copied next is the new measurement. The y bounds
     * are passed to layout negated and swapped.
     */
    @Override
    public void prepare(RenderContext context) {
        refresh();
        this.bitmapWidth = this.textWidth;
        this.bitmapHeight = this.textHeight;
        layout(minX(), -maxY(), maxX(), -minY());
        super.prepare(context);
    }

    @Override
    public void setCustomShader(Shader shader) {
        this.sprite.setCustomShader(shader);
    }

    @Override
    public void setDefaultColor(Color color) {
        this.sprite.setDefaultColor(color);
    }

    @Override
    public float width() {
        return this.textWidth;
    }

    /**
     * After updateVertices, returns null when either size is 0 or less, as with empty text.
     * Otherwise it builds a new ARGB bitmap of exactly the measured size and draws the text at the
     * baseline offsets.
     */
    protected Bitmap renderBitmap() {
        Bitmap bitmap = null;
        updateVertices();
        if (this.bitmapWidth > 0 && this.bitmapHeight > 0) {
            bitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(this.renderedText, this.baselineX, this.baselineY, this.paint);
        }
        return bitmap;
    }

    protected void markDirty() {
        this.dirty = true;
    }

    /**
     * Called by the constructor. Each call builds a new sprite, paint and texture and adds the
     * sprite as another child. The texture gets its bitmap from renderBitmap through the anonymous
     * source.
     */
    public void setup() {
        this.sprite = createSprite();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.textureSource = new BitmapSource() {
            @Override
            public Bitmap getBitmap() {
                return TextLabel.this.renderBitmap();
            }
        };
        this.texture = new BitmapViewEntry(this.textureSource);
        this.sprite.texture(this.texture);
        addChild(this.sprite);
    }

    public void setTextSize(float size) {
        this.paint.setTextSize(size);
        markDirty();
    }

    public void setTextColor(int color) {
        this.paint.setColor(color);
        markDirty();
    }

    public void setTypeface(Typeface typeface) {
        this.paint.setTypeface(typeface);
        markDirty();
    }

    /**
     * @param newText
     *            New text to be rendered
     */
    public void setText(String newText) {
        // A null or unchanged string is ignored and does not set the dirty flag.
        if (!this.text.equals(newText) && newText != null) {
            this.text = newText;
            markDirty();
        }
    }

    public void setFakeBold(boolean isBold) {
        this.paint.setFakeBoldText(isBold);
        markDirty();
    }

    /**
     * Applies pending changes: remeasures the text, marks the texture for
     * redrawing and lays the sprite out again.
     */
    public void refresh() {
        if (this.dirty) {
            this.dirty = false;
            this.renderedText = this.text;
            measureText();
            this.texture.markDirty();
            layoutSprite();
        }
    }

    public void setAlignment(int alignment) {

        this.alignment = alignment;
        markDirty();
    }

    /**
     * Empty text gives 0 by 0 and keeps the old baselines. Otherwise the bounds, measured from the
     * baseline, are padded by one pixel on each side: left 2, top -30, right 80 and bottom 8 give
     * 80 by 40, with baselineX -1 and baselineY 31. A result of zero width or zero height is
     * stored unpadded, and the baselines stay unchanged.
     */
    protected void measureText() {
        if (this.renderedText.length() == 0) {
            this.textWidth = 0;
            this.textHeight = 0;
            return;
        }
        this.paint.getTextBounds(this.renderedText, 0, this.renderedText.length(), this.textBounds);
        int newWidth = this.textBounds.width();
        int newHeight = this.textBounds.height();
        if (newWidth > 0 && newHeight > 0) {
            newWidth += 2;// pad so no glyph edge gets clipped
            newHeight += 2;
            this.baselineX = (-this.textBounds.left) + 1;
            this.baselineY = (-this.textBounds.top) + 1;
        }
        this.textWidth = newWidth;
        this.textHeight = newHeight;
    }

    /**
     * Starts at zero size. setup adds whatever this returns as the child, so an override changes
     * the sprite used.
     */
    public Sprite createSprite() {
        return new Sprite(0.0f, 0.0f) {
            @Override
            public void prepare(RenderContext context) {
                super.prepare(context);
            }
        };
    }

    public String getText() {
        return this.text;
    }

    /**
     * Hides the sprite when there is no bitmap. Otherwise it spans the quad from (0, 0) right to
     * bitmapWidth and down to -bitmapHeight: 80 by 40 gives corners (80, -40), (0, -40), (80, 0)
     * and (0, 0). It then pushes the points and shows the sprite.
     */
    protected void updateVertices() {
        if (this.bitmapWidth <= 0 || this.bitmapHeight <= 0) {
            this.sprite.visible(false);
            return;
        }
        this.sprite.points().set(0, this.bitmapWidth, -this.bitmapHeight, 0.0f);
        this.sprite.points().set(1, 0.0f, -this.bitmapHeight, 0.0f);
        this.sprite.points().set(2, this.bitmapWidth, 0.0f, 0.0f);
        this.sprite.points().set(3, 0.0f, 0.0f, 0.0f);
        this.sprite.updatePointsVBO();
        this.sprite.visible(true);
    }
}
