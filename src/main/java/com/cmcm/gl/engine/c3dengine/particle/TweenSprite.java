/*
 * Holds the state of a tweenable sprite quad: position, rotation in degrees, anchor, size, tint,
 * an RGBA color and four corner vectors. Setters record what changed in three separate flags.
 * Transform, size, tint and visibility setters raise dirty, color and alpha setters raise
 * colorDirty, and the named color vectors raise geometryDirty. Each flag stays set until its own
 * clear method is called. Corner data is rebuilt in an order that matters: computeCorners lays out
 * the quad around the anchor, then applyRotation and applyTint change those corners in place.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.particle.group.TweenParent;
import com.cmcm.gl.engine.c3dengine.tween.action.Tween;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;
import com.cmcm.gl.engine.math.Color;
import com.cmcm.gl.engine.math.Vector3;

public class TweenSprite implements Tweenable {
    /**
     * Degrees-to-radians factor (pi/180). Rotation is stored in degrees and converted only inside
     * applyRotation.
     */
    protected static double DEG_TO_RAD = 0.01745329251994329500000000000000d;
    public int textureIndex;
    protected int frame;
    public int layer;
    public boolean visible = true;
    public int priority;
    public int sortKey;
    protected Vector3 position = new Vector3();
    protected Vector3 rotation = new Vector3();
    /**
     * Tint starts at 1 on every axis, so applyTint leaves the corners unchanged until a tint
     * setter changes red or green.
     */
    protected Vector3 tint = new Vector3(1f, 1f, 1f);
    protected Vector3 anchor = new Vector3();
    /**
     * The corners are working output. computeCorners overwrites all of them, and applyRotation and
     * applyTint then change them in place.
     */
    protected Vector3 bottomRight = new Vector3();
    protected Vector3 bottomLeft = new Vector3();
    protected Vector3 topRight = new Vector3();
    protected Vector3 topLeft = new Vector3();
    /**
     * Only x and y of these four vectors are set, through the set*ColorXY methods, and those
     * setters raise geometryDirty rather than dirty.
     */
    protected Vector3 yellowColor = new Vector3(1f, 1f, 0f);
    protected Vector3 greenColor = new Vector3(0f, 1f, 0f);
    protected Vector3 redColor = new Vector3(1f, 0f, 0f);
    protected Vector3 blackColor = new Vector3(0f, 0f, 0f);
    protected Color color = new Color(255, 255, 255, 255);
    /**
     * setAlphaScale raises colorDirty, not dirty.
     */
    protected float alphaScale = 255f;
    private float width;
    private float height;
    private Tween tweenChild;
    private TweenParent parent;
    /**
     * The three flags are independent: raising one never clears or raises another.
     */
    private boolean dirty = true;
    private boolean colorDirty = true;
    private boolean geometryDirty = true;
    private boolean active = true;
    private boolean paused = false;
    private boolean finished = false;

    @Override
    public Tween getTweenChild() {
        return tweenChild;
    }

    @Override
    public void setTweenChild(Tween tweenChild) {
        this.tweenChild = tweenChild;
    }

    public void markDirty() {
        dirty = true;
    }

    public void setWidth(float width) {
        this.width = width;
        markDirty();
    }

    public boolean isColorDirty() {
        return colorDirty;
    }

    public float getRotationY() {
        return rotation.y;
    }

    public Vector3 getRedColor() {
        return redColor;
    }

    public void setZ(float z) {
        position.z = z;
        markDirty();
    }

    public void setBlackColorXY(float x, float y) {
        this.blackColor.x = x;
        this.blackColor.y = y;
        markGeometryDirty();
    }

    public void setAnchor(float x, float y, float z) {
        this.anchor.set(x, y, z);
        markDirty();
    }

    public void markColorDirty() {
        colorDirty = true;
    }

    /**
     * Places all four corners at the sprite position. computeCorners replaces all three components
     * of each corner.
     */
    public void updateCorners() {
        bottomRight.set(position);
        bottomLeft.set(position);
        topRight.set(position);
        topLeft.set(position);
    }

    public void setRotationZ(float z) {
        rotation.z = z;
        markDirty();
    }

    public void clearColorDirty() {
        colorDirty = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public float getX() {
        return position.x;
    }

    /**
     * Builds a quad in the z=0 plane centred on the anchor and ignores position. For example,
     * width 4, height 2 and anchor (1,0) give bottomLeft (-1,-1) and topRight (3,1).
     */
    public void computeCorners() {
        float w = getWidth() / 2;
        float h = getHeight() / 2;
        bottomRight.x = anchor.x + w;
        bottomRight.y = -h + anchor.y;
        bottomRight.z = 0f;
        bottomLeft.x = -w + anchor.x;
        bottomLeft.y = -h + anchor.y;
        bottomLeft.z = 0f;
        topRight.x = anchor.x + w;
        topRight.y = anchor.y + h;
        topRight.z = 0f;
        topLeft.x = -w + anchor.x;
        topLeft.y = h + anchor.y;
        topLeft.z = 0f;
    }

    public void setAlphaScale(float alphaScale) {
        this.alphaScale = alphaScale;
        markColorDirty();
    }

    public void setYellowColorXY(float x, float y) {
        this.yellowColor.x = x;
        this.yellowColor.y = y;
        markGeometryDirty();
    }

    public void setPosition(float x, float y, float z) {
        position.set(x, y, z);
        markDirty();
    }

    public void setAlpha(int alpha) {
        color.setAlpha(alpha);
        markColorDirty();
    }

    public void setColor(int r, int g, int b, int a) {
        color.set(r, g, b, a);
        markColorDirty();
    }

    /**
     * Stores the parent and registers this sprite as its child. The parent must be non-null
     * because addChild is called on it.
     */
    public void setParent(TweenParent parent) {
        this.parent = parent;
        parent.addChild(this);
    }

    public void setTintBlue(float blue) {
        this.tint.z = blue;
        markDirty();
    }

    public boolean isActive() {
        return this.active;
    }

    public float getZ() {
        return position.z;
    }

    public Vector3 getBlackColor() {
        return blackColor;
    }

    public void setTintGreen(float green) {
        this.tint.y = green;
        markDirty();
    }

    public boolean isDirty() {
        return dirty;
    }

    public float getWidth() {
        return width;
    }

    public float getRotationZ() {
        return rotation.z;
    }

    public Vector3 getYellowColor() {
        return yellowColor;
    }

    protected void markGeometryDirty() {
        geometryDirty = true;
    }

    public void setX(float x) {
        position.x = x;
        markDirty();
    }

    public void setGreenColorXY(float x, float y) {
        this.greenColor.x = x;
        this.greenColor.y = y;
        markGeometryDirty();
    }

    public void setRotation(float x, float y, float z) {
        rotation.set(x, y, z);
        markDirty();
    }

    public void setVisible(boolean visible) {
        // Unlike the other setters, this one marks the sprite dirty only when the value actually
        // changes.
        if (visible != this.visible) {
            this.visible = visible;
            markDirty();
        }
    }

    public Vector3 getAnchor() {
        return anchor;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getRotationX() {
        return rotation.x;
    }

    public float getTintBlue() {
        return tint.z;
    }

    public void setY(float y) {
        position.y = y;
        markDirty();
    }

    public void setRedColorXY(float x, float y) {
        this.redColor.x = x;
        this.redColor.y = y;
        markGeometryDirty();
    }

    public void setTint(float red, float green, float blue) {
        tint.set(red, green, blue);
        markDirty();
    }

    public void deactivate() {
        this.active = false;
    }

    /**
     * Rotates the corners about X, then Y, then Z, skipping any axis whose angle is zero. The
     * order affects the result because rotations do not commute. For example, rotation.z of 90
     * becomes about 1.5708 radians. Run this after computeCorners, since computeCorners would
     * overwrite the rotated corners.
     */
    public void applyRotation() {
        final float rotX = (float) (rotation.x * DEG_TO_RAD);
        final float rotY = (float) (rotation.y * DEG_TO_RAD);
        final float rotZ = (float) (rotation.z * DEG_TO_RAD);

        if (rotX != 0) {
            bottomRight.rotateX(rotX);
            bottomLeft.rotateX(rotX);
            topRight.rotateX(rotX);
            topLeft.rotateX(rotX);
        }
        if (rotY != 0) {
            bottomRight.rotateY(rotY);
            bottomLeft.rotateY(rotY);
            topRight.rotateY(rotY);
            topLeft.rotateY(rotY);
        }
        if (rotZ != 0) {
            bottomRight.rotateZ(rotZ);
            bottomLeft.rotateZ(rotZ);
            topRight.rotateZ(rotZ);
            topLeft.rotateZ(rotZ);
        }
    }

    public void setRotationY(float y) {
        rotation.y = y;
        markDirty();
    }

    public Vector3 getGreenColor() {
        return greenColor;
    }

    public float getY() {
        return position.y;
    }

    public float getAlphaScale() {
        return alphaScale;
    }

    public TweenParent getParent() {
        return parent;
    }

    public void setTintRed(float red) {
        this.tint.x = red;
        markDirty();
    }

    public void resetColor() {
        // Raises colorDirty so the reset color is treated as changed.
        color.reset();
        markColorDirty();
    }

    public float getTintRed() {
        return tint.x;
    }

    public void activate() {
        this.active = true;
    }

    public void setHeight(float height) {
        this.height = height;
        markDirty();
    }

    public boolean isGeometryDirty() {
        return geometryDirty;
    }

    public void clearDirty() {
        dirty = false;
    }

    public void clearGeometryDirty() {
        geometryDirty = false;
    }

    /**
     * Scales corner x by the red tint and corner y by the green tint, and only when one of them is
     * not 1. Blue is not used here. Because the scaling is in place, calling this twice without
     * recomputing the corners compounds it: with red 0.5, an x of 3 becomes 1.5, then 0.75.
     */
    public void applyTint() {
        if (getTintRed() != 1 || getTintGreen() != 1) {
            bottomRight.x *= tint.x;
            bottomLeft.x *= tint.x;
            topRight.x *= tint.x;
            topLeft.x *= tint.x;
            bottomRight.y *= tint.y;
            bottomLeft.y *= tint.y;
            topRight.y *= tint.y;
            topLeft.y *= tint.y;
        }
    }

    public void setRotationX(float x) {
        rotation.x = x;
        markDirty();
    }

    public float getHeight() {
        return height;
    }

    public float getTintGreen() {
        return tint.y;
    }

    public Vector3 getPosition() {
        return position;
    }
}
