/*
 * Holds the placement and look of one quad. Its own KeyEffectTarget carries a texture and four
 * texture corners, and another target can be swapped in as its background. updateTransform turns
 * position, origin, center, scale and size into four drawn corners in GL coordinates with y
 * pointing up. Texture, background and reset mark the sprite invalid and draw clears the mark; the
 * corner, size and placement setters do not mark it.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.bokeh;

import android.graphics.Paint;

import com.android.inputmethod.keyboard.glEffect.sprite.target.KeyEffectTarget;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.texture.Texture;

/**
 * 按键特效的一个四边形sprite：位置（GL坐标，y向上）、中心、缩放、颜色、透明度，显示自己的纹理区域或换上的背景
 */
public class BokehSprite {
    private final KeyEffectTarget target = new KeyEffectTarget();
    /**
     * These public fields are the same objects as the target's vertices, so setCorner0 to
     * setCorner3 change the texture coordinates that getTarget exposes.
     */
    public final Vector3 vertex0 = target.vertex0;
    public final Vector3 vertex1 = target.vertex1;
    public final Vector3 vertex2 = target.vertex2;
    public final Vector3 vertex3 = target.vertex3;
    private final Vector3 position = new Vector3();
    private final Vector3 center = new Vector3();
    /**
     * Offset from the position; its y is negated in updateTransform, unlike the y of center.
     */
    private final Vector3 origin = new Vector3();
    /** added to the natural size: 0 keeps it */
    private final Vector3 scale = new Vector3();
    /**
     * Channels run 0 to 1 and start at white.
     */
    private final Vector3 color = new Vector3(1, 1, 1);
    /** the four corners as drawn: top left, top right, bottom left, bottom right */
    private final Vector3[] corners = { new Vector3(), new Vector3(), new Vector3(), new Vector3() };
    private final Paint paint = new Paint();
    /**
     * Starts as the sprite's own target, and reset returns it to that target.
     */
    private KeyEffectTarget background = target;
    private float width;
    private float height;
    /**
     * Starts at 255, while the color channels run from 0 to 1.
     */
    private float alpha = 255;
    private boolean visible;
    /**
     * Starts true, so a new sprite counts as needing a draw.
     */
    private boolean invalid = true;

    public void reset() {
        background = target;
        center.setZero();
        position.setZero();
        scale.setZero();
        // origin, color, alpha, size and visibility keep their values across reset.
        invalid = true;
    }

    public KeyEffectTarget getTarget() {
        return target;
    }

    public void setBackground(KeyEffectTarget background) {
        this.background = background;
        invalid = true;
    }

    public void setTexture(Texture texture) {
        // The texture always goes to the sprite's own target, even while another background is in
        // place.
        target.texture = texture;
        invalid = true;
    }

    public void setCorner0(float u, float v) {
        vertex0.set(u, v, 0);
    }

    public void setCorner1(float u, float v) {
        vertex1.set(u, v, 0);
    }

    public void setCorner2(float u, float v) {
        vertex2.set(u, v, 0);
    }

    public void setCorner3(float u, float v) {
        vertex3.set(u, v, 0);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setOrigin(float x, float y, float z) {
        origin.set(x, y, z);
    }

    /** Places the sprite at a point of the view (y down). */
    public void setTranslation(float x, float y, float z) {
        // Flips y from view coordinates (y down) to GL coordinates: a point at y 50 is stored as
        // -50.
        position.set(x, -y, z);
    }

    public void setPosition(float x, float y, float z) {
        position.set(x, y, z);
    }

    public Vector3 getPosition() {
        return position;
    }

    public void setCenter(float x, float y, float z) {
        center.set(x, y, z);
    }

    public Vector3 getCenter() {
        return center;
    }

    public void setScale(float x, float y, float z) {
        scale.set(x, y, z);
    }

    public void setColor(float r, float g, float b) {
        color.set(r, g, b);
    }

    public void setColor(int argb) {
        // The alpha byte is ignored: 0xFF8000FF gives r about 0.502, g 0 and b 1.
        color.set((argb >> 16 & 0xff) / 255f, (argb >> 8 & 0xff) / 255f, (argb & 0xff) / 255f);
    }

    public Paint getPaint() {
        return paint;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** Computes the drawn corners: the quad from the origin, moved by the center, scaled and placed. */
    public void updateTransform() {
        // Worked example: width 10, height 4, origin (1, 2), center zero, scale (0.5, 0) and
        // position (100, -50). Corner 0 is then (101.5, -52) and corner 3 is (116.5, -56). z is
        // position.z alone.
        float[][] local = { { 0, 0 }, { width, 0 }, { 0, -height }, { width, -height } };
        for (int i = 0; i < 4; i++) {
            corners[i].set(position.x + (origin.x + local[i][0] + center.x) * (1 + scale.x),
                    position.y + (-origin.y + local[i][1] + center.y) * (1 + scale.y), position.z);
        }
    }

    public void invalidate() {
        invalid = true;
    }

    /** Draws the sprite with its background's texture (GL drawing itself is the engine's). */
    public void draw() {
        // Only clears the invalid mark.
        invalid = false;
    }
}
