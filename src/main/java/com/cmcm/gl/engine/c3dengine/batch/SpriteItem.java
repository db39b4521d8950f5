/*
 * Holds one quad of a SpriteBatch: its size, centre, scale, rotation, colour, opacity and texture,
 * plus the eight corner vectors the batch computes from them. The constructor registers the item
 * with the batch right away, which reserves four point indices in creation order. addToBatch has
 * the batch lay the item out and write those corners into its points. The tween reference is only
 * stored and returned here.
 */
package com.cmcm.gl.engine.c3dengine.batch;

import com.cmcm.gl.engine.c3dengine.collision.Collider;
import com.cmcm.gl.engine.c3dengine.tween.action.Tween;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;
import com.cmcm.gl.engine.math.Color;
import com.cmcm.gl.engine.texture.Texture;
import com.cmcm.gl.engine.math.Vector3;

public class SpriteItem implements Tweenable {
    public Collider collider;
    public Color color;
    public Vector3 rotation;
    public Vector3 scale;
    private Tween tweenChild;
    public Texture texture;
    private float width;
    private float height;
    private float centerX;
    private float centerY;
    public Vector3 bottomRight;
    public Vector3 bottomLeft;
    public Vector3 topRight;
    public Vector3 topLeft;
    public Vector3 uvBottomRight;
    public Vector3 uvBottomLeft;
    public Vector3 uvTopRight;
    public Vector3 uvTopLeft;
    /**
     * Per-corner scales for the uv corners. When one is null, layoutItem uses defaultScale, which
     * starts at (1, 1, 1).
     */
    public Vector3 uvBottomRightScale;
    public Vector3 uvBottomLeftScale;
    public Vector3 uvTopRightScale;
    public Vector3 uvTopLeftScale;
    public Vector3 defaultScale;
    /**
     * When false, layoutItem moves every corner to the origin.
     */
    public boolean enabled;
    public float opacity;
    public int bottomRightIndex;
    public int bottomLeftIndex;
    public int topRightIndex;
    public int topLeftIndex;
    private SpriteBatch batch;

    /** An item of the batch: a width x height quad centred on (centerX, centerY), taking the batch's next four points. */
    public SpriteItem(SpriteBatch batch, float centerX, float centerY, float width, float height) {
        this.batch = batch;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        color = new Color();
        rotation = new Vector3();
        scale = new Vector3(1, 1, 1);
        defaultScale = new Vector3(1, 1, 1);
        bottomRight = new Vector3();
        bottomLeft = new Vector3();
        topRight = new Vector3();
        topLeft = new Vector3();
        uvBottomRight = new Vector3();
        uvBottomLeft = new Vector3();
        uvTopRight = new Vector3();
        uvTopLeft = new Vector3();
        enabled = true;
        opacity = 1;
        // register runs before the index fields are set. Slot 1 gives indices 4, 5, 6 and 7 for
        // bottomRight, bottomLeft, topRight and topLeft.
        int first = batch.register(this) * 4;
        bottomRightIndex = first;
        bottomLeftIndex = first + 1;
        topRightIndex = first + 2;
        topLeftIndex = first + 3;
    }

    /**
     * Only stores the centre; the batch's points change on the next addToBatch.
     */
    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public float getHeight() {
        return this.height;
    }

    public void addToBatch() {
        this.batch.addItem(this);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public float getWidth() {
        return this.width;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public float getCenterX() {
        return this.centerX;
    }

    @Override
    public Tween getTweenChild() {
        return this.tweenChild;
    }

    @Override
    public void setTweenChild(Tween tween) {
        this.tweenChild = tween;
    }
}
