package com.cmcm.gl.engine.c3dengine.batch;

import com.cmcm.gl.engine.c3dengine.collision.Collider;
import com.cmcm.gl.engine.c3dengine.tween.state.TweenState;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;
import com.cmcm.gl.engine.data.Color;
import com.cmcm.gl.engine.data.Texture;
import com.cmcm.gl.engine.data.Vector3;

public class SpriteItem implements Tweenable {
    public Collider collider;
    public Color color;
    public Vector3 rotation;
    public Vector3 scale;
    private TweenState tweenChild;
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
    public Vector3 uvBottomRightScale;
    public Vector3 uvBottomLeftScale;
    public Vector3 uvTopRightScale;
    public Vector3 uvTopLeftScale;
    public Vector3 defaultScale;
    public boolean enabled;
    public float opacity;
    public int bottomRightIndex;
    public int bottomLeftIndex;
    public int topRightIndex;
    public int topLeftIndex;
    private SpriteBatch batch;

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
    public TweenState getTweenChild() {
        return this.tweenChild;
    }

    @Override
    public void setTweenChild(TweenState tween) {
        this.tweenChild = tween;
    }
}
