/*
 * Holds a pooled group of bokeh sprites that move and fade together: front children are anchored
 * on the first one added, back children are centered on the group's width and height, and
 * applyTransforms pushes the group's position plus offset, color, scale and alpha onto every
 * child. Textures are queued separately and assigned by applyTopEffects or applyBottomEffects,
 * with a single effect going to all back children and per-index items going to front children.
 * obtain and recycle share one static pool, and recycle resets a group before returning it.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.glEffect.sprite.bokeh.BokehSprite;
import com.cmcm.gl.engine.c3dengine.scene.shared.SharedState;
import com.cmcm.gl.engine.texture.Texture;
import com.cmcm.gl.engine.math.Vector3;

import java.util.ArrayList;

public class EffectGroup {
    private String label = "";
    private Vector3 position = new Vector3();
    private Vector3 offset = new Vector3();
    private Vector3 scale = new Vector3();
    private Vector3 color = new Vector3(1, 1, 1);
    private float alpha = 1;

    /**
     * visible starts false and reset hides the group again; it is only stored and reported here.
     */
    private boolean visible = false;

    private SharedState sharedState = new SharedState();

    private ArrayList<BokehSprite> frontChildren = new ArrayList<BokehSprite>();

    private ArrayList<BokehSprite> backChildren = new ArrayList<BokehSprite>();

    private float width;

    private float height;

    /**
     * The first front child added, or null until one is added and after reset.
     */
    private BokehSprite currentChild;

    private Texture topEffect;

    private Texture bottomEffect;

    private ArrayList<Texture> topItems = new ArrayList<Texture>();

    private ArrayList<Texture> bottomItems = new ArrayList<Texture>();

    private Key background;

    /**
     * Static, so every EffectGroup obtained or recycled goes through this one pool.
     */
    private static EffectGroupPool pool = new EffectGroupPool();

    public static void recycle(EffectGroup group) {
        group.reset();
        pool.recycle(group);
    }

    public static EffectGroup obtain() {
        return pool.obtain();
    }

    public EffectGroup() {
        reset();
    }

    /**
     * The live vector is returned, so callers change the offset in place and applyTransforms adds
     * it to position.
     */
    public Vector3 getOffset() {
        return offset;
    }

    public BokehSprite getCurrentChild() {
        return currentChild;
    }

    public void addBottomItem(Texture item) {
        bottomItems.add(item);
    }

    /**
     * width, height and sharedState are left as they were, so a recycled group keeps its old size
     * until setWidth and setHeight are called again.
     */
    public void reset() {
        label = "";
        frontChildren.clear();
        backChildren.clear();

        offset.setZero();
        scale.setZero();
        position.setZero();
        color.set(1, 1, 1);
        alpha = 1;
        currentChild = null;
        setVisible(false);
        topEffect = null;
        bottomEffect = null;
        topItems.clear();
        bottomItems.clear();
        background = null;
    }

    public Key getBackground() {
        return background;
    }

    public Texture getBottomEffect() {
        return bottomEffect;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * The first child becomes the anchor: its center is set to half its size and the
     * group takes over its position. Later children are offset from the first one and
     * share its position.
     */
    public void addFrontChild(BokehSprite child) {
        // For example, a first child 40 by 20 at (100, 50, 0) gets center (-20, 10, 0) and
        // position (120, 40, 0), which the group then copies.
        if (frontChildren.size() == 0) {
            child.setCenter(-(child.getWidth() / 2), (child.getHeight() / 2f), 0);
            child.getPosition().subtract(child.getCenter());
            position.setFrom(child.getPosition());
            currentChild = child;
        }

        // The child is only added at the end, so this is false for the first child and the two
        // branches never both run. A later child at (150, 40, 0) gets center (30, 0, 0) and is
        // moved onto the first child's position, so its displacement lives in its center.
        if (frontChildren.size() > 0) {
            Vector3 firstPosition = frontChildren.get(0).getPosition();
            Vector3 childPosition = child.getPosition();
            Vector3 delta = childPosition.copy();
            delta.subtract(firstPosition);

            child.setCenter(delta.x, delta.y, delta.z);
            childPosition.setFrom(firstPosition);
        }
        frontChildren.add(child);
    }

    public void setBackground(Key key) {
        background = key;
    }

    public void setTopEffect(Texture effect) {
        this.topEffect = effect;
    }

    public void setLabel(String text) {
        label = text;
    }

    public void setVisible(boolean flag) {
        this.visible = flag;
    }

    public SharedState getSharedState() {
        return sharedState;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Top and bottom effects write to the same sprites, so whichever apply call runs last decides
     * their textures.
     */
    public void applyTopEffects() {
        if (topEffect != null) {
            for (int i = 0; i < backChildren.size(); i++) {
                BokehSprite backChild = backChildren.get(i);
                backChild.setTexture(topEffect);
            }
        }

        // each top item belongs to the front child with the same index
        for (int i = 0; i < topItems.size(); i++) {
            // There must be no more top items than front children, or get(i) throws
            // IndexOutOfBoundsException; front children beyond the item count keep their textures.
            BokehSprite child = frontChildren.get(i);
            child.setTexture(topItems.get(i));
        }
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * setWidth and setHeight must come first, since the center is read from them now. With width
     * 200 and height 60, (-100, 30, 0) is added to the child's center and its position moves by
     * (100, -30, 0).
     */
    public void addBackChild(BokehSprite child) {
        // back children are centered on the group's width and height
        float centerX = width / 2;
        float centerY = height / 2;
        Vector3 center = new Vector3(-centerX, centerY, 0);
        child.getCenter().add(center);
        child.getPosition().subtract(center);

        backChildren.add(child);
    }

    public void setBottomEffect(Texture effect) {
        this.bottomEffect = effect;
    }

    public void applyBottomEffects() {
        if (bottomEffect != null) {
            for (int i = 0; i < backChildren.size(); i++) {
                BokehSprite backChild = backChildren.get(i);
                backChild.setTexture(bottomEffect);

            }
        }

        // each bottom item belongs to the front child with the same index
        for (int i = 0; i < bottomItems.size(); i++) {
            // Same index rule as top items: more bottom items than front children makes get(i)
            // throw.
            BokehSprite child = frontChildren.get(i);
            child.setTexture(bottomItems.get(i));
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void addTopItem(Texture item) {
        topItems.add(item);
    }

    public ArrayList<BokehSprite> getFrontChildren() {
        return frontChildren;
    }

    public ArrayList<BokehSprite> getBackChildren() {
        return backChildren;
    }

    public boolean isVisible() {
        return visible;
    }

    public Vector3 getPosition() {
        return position;
    }

    public Vector3 getColor() {
        return color;
    }

    /**
     * Every child gets the same absolute position, so front children differ only through the
     * centers set in addFrontChild. alpha is multiplied by 255, so 0.5 becomes 127.5.
     * updateTransform and invalidate run after all properties are set.
     */
    public void applyTransforms() {
        for (BokehSprite child : frontChildren) {
            child.setPosition(position.x + offset.x, position.y + offset.y, position.z
                    + offset.z);
            child.setColor(color.x, color.y, color.z);
            child.setScale(scale.x, scale.y, scale.z);
            child.setAlpha(alpha * 255);
            child.updateTransform();
            child.invalidate();
        }

        // Back children receive identical values, which keeps them aligned with the front
        // children.
        for (BokehSprite child : backChildren) {
            child.setPosition(position.x + offset.x, position.y + offset.y, position.z
                    + offset.z);
            child.setColor(color.x, color.y, color.z);
            child.setScale(scale.x, scale.y, scale.z);
            child.setAlpha(alpha * 255);
            child.updateTransform();
            child.invalidate();
        }
    }
}
