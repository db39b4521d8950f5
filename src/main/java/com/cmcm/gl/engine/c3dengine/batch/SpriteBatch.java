/*
 * Draws many small quads through one scene node. Each SpriteItem registers to get a slot of four
 * consecutive points, and addItem lays the item out and writes those four corners into the node's
 * points. When the node uses a VBO, point changes are flagged and uploaded in onDrawStart;
 * otherwise addItem calls invalidate. With colour enabled, onDrawStart also rewrites the four
 * vertex colours of every item before each draw. Touch tests can run item by item, stopping at the
 * first item whose box holds the touch and which has a collider.
 */
package com.cmcm.gl.engine.c3dengine.batch;

import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;

import java.util.ArrayList;

public class SpriteBatch extends GlSceneNode {
    /**
     * Number of items registered so far. Only register changes it, together with items, so it
     * equals items.size() and is the next slot to hand out.
     */
    private int count;
    private ArrayList<SpriteItem> items;
    /**
     * Set by addItem when the node uses a VBO; onDrawStart uploads the points and clears it.
     */
    private boolean pointsDirty;
    private boolean uvsDirty;
    /**
     * When true, touch tests use the inherited check on the node as a whole instead of testing
     * item by item.
     */
    private boolean useDefaultCollision;
    private boolean colorEnabled;

    public SpriteBatch(boolean colorEnabled) {
        this.items = new ArrayList<SpriteItem>();
        this.colorEnabled = colorEnabled;
    }

    /** Takes an item into the batch; gives its slot (the item's points are the four from slot * 4). */
    int register(SpriteItem item) {
        // Called from the SpriteItem constructor, so slots follow creation order: the third item
        // created gets slot 2, which is points 8 to 11.
        items.add(item);
        return count++;
    }

    /**
     * Walks the items in slot order. For each one it loads the item's uvTopRight and uvBottomLeft
     * corners into the node's box with setAABB, then asks the inherited calTouchCollision about
     * the touch. It returns the first hit that has a collider, passing over hits without one, or
     * null. The node's box is left set to the last item tested.
     */
    private SpriteItem hitTest(float x, float y) {
        for (int i = 0; i < this.count; i++) {
            SpriteItem item = this.items.get(i);
            setAABB(item.uvTopRight.x, item.uvTopRight.y, item.uvTopRight.z, item.uvBottomLeft.x, item.uvBottomLeft.y, item.uvBottomLeft.z);
            if (super.calTouchCollision(x, y) && item.collider != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * True when some item with a collider holds the touch, unless useDefaultCollision switches to
     * the inherited whole-node test.
     */
    @Override
    public boolean calTouchCollision(float x, float y) {
        if (this.useDefaultCollision) {
            return super.calTouchCollision(x, y);
        }
        return hitTest(x, y) != null;
    }

    /**
     * Writes one colour into all four of the item's vertices, and does nothing when colour is
     * disabled. Alpha is color.a times opacity, divided by 255, times ramp. For color.a 255,
     * opacity 0.5 and ramp 1, alpha is 0.5, and r, g and b are each that alpha times their
     * channel.
     */
    private void updateItemColor(SpriteItem item, float ramp) {
        if (this.colorEnabled) {
            // premultiplied alpha
            float a = ((item.color.a * item.opacity) / 255.0f) * ramp;
            float r = a * item.color.r;
            float g = a * item.color.g;
            float b = a * item.color.b;
            vertices().colors().set(item.bottomRightIndex, r, g, b, a);
            vertices().colors().set(item.bottomLeftIndex, r, g, b, a);
            vertices().colors().set(item.topRightIndex, r, g, b, a);
            vertices().colors().set(item.topLeftIndex, r, g, b, a);
        }
    }

    /**
     * Pushes any pending point and uv changes once each and clears their flags. With colour
     * enabled, it then recomputes every item's colour at ramp 1, so edits to an item's color or
     * opacity reach the vertex colours before each draw.
     */
    @Override
    public void onDrawStart() {
        if (this.pointsDirty) {
            updatePointsVBO();
            this.pointsDirty = false;
        }
        if (this.uvsDirty) {
            updateUvsVBO();
            this.uvsDirty = false;
        }
        if (this.colorEnabled) {
            for (SpriteItem i : this.items) {
                updateItemColor(i, 1.0f);
            }
        }
    }

    /**
     * Computes the item's four corners and four uv corners in place from its centre, size, scale,
     * rotation and texture; the batch's points are not touched here.
     */
    private void layoutItem(SpriteItem item) {
        float halfWidth = item.getWidth() / 2.0f;
        float halfHeight = item.getHeight() / 2.0f;
        item.bottomRight.x = item.getCenterX() + halfWidth;
        item.bottomRight.y = (-halfHeight) + item.getCenterY();
        item.bottomRight.z = 0.0f;
        item.bottomLeft.x = (-halfWidth) + item.getCenterX();
        item.bottomLeft.y = (-halfHeight) + item.getCenterY();
        item.bottomLeft.z = 0.0f;
        item.topRight.x = item.getCenterX() + halfWidth;
        item.topRight.y = item.getCenterY() + halfHeight;
        item.topRight.z = 0.0f;
        item.topLeft.x = (-halfWidth) + item.getCenterX();
        item.topLeft.y = halfHeight + item.getCenterY();
        item.topLeft.z = 0.0f;
        // Example: centre (10, 20), width 4, height 2 and scale (2, 1) give halfWidth 2 and
        // halfHeight 1, so bottomRight is (14, 19) and topLeft is (6, 21).
        if (item.isEnabled()) {
            item.bottomRight.x = item.getCenterX() + halfWidth * item.scale.x;
            item.bottomLeft.x = (-halfWidth) * item.scale.x + item.getCenterX();
            item.topRight.x = item.getCenterX() + halfWidth * item.scale.x;
            item.topLeft.x = (-halfWidth) * item.scale.x + item.getCenterX();
            item.bottomRight.y = (-halfHeight) * item.scale.y + item.getCenterY();
            item.bottomLeft.y = (-halfHeight) * item.scale.y + item.getCenterY();
            item.topRight.y = item.getCenterY() + halfHeight * item.scale.y;
            item.topLeft.y = halfHeight * item.scale.y + item.getCenterY();
        } else {
            item.bottomRight.x = 0.0f;
            item.bottomLeft.x = 0.0f;
            item.topRight.x = 0.0f;
            item.topLeft.x = 0.0f;
            item.bottomRight.y = 0.0f;
            item.bottomLeft.y = 0.0f;
            item.topRight.y = 0.0f;
            item.topLeft.y = 0.0f;
            item.bottomRight.z = 0.0f;
            item.bottomLeft.z = 0.0f;
            item.topRight.z = 0.0f;
            item.topLeft.z = 0.0f;
        }
        // The uv corners start as copies of the placed corners. Each is then scaled by that
        // corner's own scale when it is set, or by defaultScale when it is null.
        item.uvBottomRight.set(item.bottomRight);
        item.uvBottomLeft.set(item.bottomLeft);
        item.uvTopRight.set(item.topRight);
        item.uvTopLeft.set(item.topLeft);
        if (item.uvBottomRightScale != null) {
            item.uvBottomRight.x *= item.uvBottomRightScale.x;
            item.uvBottomRight.y *= item.uvBottomRightScale.y;
        } else {
            item.uvBottomRight.x *= item.defaultScale.x;
            item.uvBottomRight.y *= item.defaultScale.y;
        }
        if (item.uvBottomLeftScale != null) {
            item.uvBottomLeft.x *= item.uvBottomLeftScale.x;
            item.uvBottomLeft.y *= item.uvBottomLeftScale.y;
        } else {
            item.uvBottomLeft.x *= item.defaultScale.x;
            item.uvBottomLeft.y *= item.defaultScale.y;
        }
        if (item.uvTopRightScale != null) {
            item.uvTopRight.x *= item.uvTopRightScale.x;
            item.uvTopRight.y *= item.uvTopRightScale.y;
        } else {
            item.uvTopRight.x *= item.defaultScale.x;
            item.uvTopRight.y *= item.defaultScale.y;
        }
        if (item.uvTopLeftScale != null) {
            item.uvTopLeft.x *= item.uvTopLeftScale.x;
            item.uvTopLeft.y *= item.uvTopLeftScale.y;
        } else {
            item.uvTopLeft.x *= item.defaultScale.x;
            item.uvTopLeft.y *= item.defaultScale.y;
        }
        // Rotation is held in degrees and converted to radians, so 90 becomes about 1.5708.
        // Corners turn about X, then Y, then Z, and changing that order changes the result when
        // rotations are mixed.
        float rotX = (float) ((item.rotation.x * Math.PI) / 180.0d);
        float rotY = (float) ((item.rotation.y * Math.PI) / 180.0d);
        float rotZ = (float) ((item.rotation.z * Math.PI) / 180.0d);
        item.bottomRight.rotateX(rotX);
        item.bottomLeft.rotateX(rotX);
        item.topRight.rotateX(rotX);
        item.topLeft.rotateX(rotX);
        item.uvBottomRight.rotateX(rotX);
        item.uvBottomLeft.rotateX(rotX);
        item.uvTopRight.rotateX(rotX);
        item.uvTopLeft.rotateX(rotX);
        item.bottomRight.rotateY(rotY);
        item.bottomLeft.rotateY(rotY);
        item.topRight.rotateY(rotY);
        item.topLeft.rotateY(rotY);
        item.uvBottomRight.rotateY(rotY);
        item.uvBottomLeft.rotateY(rotY);
        item.uvTopRight.rotateY(rotY);
        item.uvTopLeft.rotateY(rotY);
        item.bottomRight.rotateZ(rotZ);
        item.bottomLeft.rotateZ(rotZ);
        item.topRight.rotateZ(rotZ);
        item.topLeft.rotateZ(rotZ);
        item.uvBottomRight.rotateZ(rotZ);
        item.uvBottomLeft.rotateZ(rotZ);
        item.uvTopRight.rotateZ(rotZ);
        item.uvTopLeft.rotateZ(rotZ);
        item.bottomRight.applyTexture(item.texture);
        item.bottomLeft.applyTexture(item.texture);
        item.topRight.applyTexture(item.texture);
        item.topLeft.applyTexture(item.texture);
        item.uvBottomRight.applyTexture(item.texture);
        item.uvBottomLeft.applyTexture(item.texture);
        item.uvTopRight.applyTexture(item.texture);
        item.uvTopLeft.applyTexture(item.texture);
    }

    /**
     * Call this again after changing an item so the change reaches the node's points. With a VBO
     * the upload waits for onDrawStart.
     */
    public void addItem(SpriteItem sprite) {
        layoutItem(sprite);
        points().set(sprite.bottomRightIndex, sprite.bottomRight);
        points().set(sprite.bottomLeftIndex, sprite.bottomLeft);
        points().set(sprite.topRightIndex, sprite.topRight);
        points().set(sprite.topLeftIndex, sprite.topLeft);
        if (useVBO()) {
            this.pointsDirty = true;
        } else {
            invalidate();
        }
    }
}
