/*
 * Collects per-key effect groups and a stock of reusable BokehSprites while a frame is built, then
 * draws them into an optional GraphicCache. obtainGroup appends groups and obtainSprite hands out
 * sprites in order. clearAll returns the groups to the EffectGroup pool and rewinds the sprite
 * cursor, so the same sprites are handed out again. flush applies each group's effects and
 * transforms and makes it visible, and draw paints the visible groups.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.glEffect.sprite.bokeh.BokehSprite;
import com.cmcm.gl.engine.cache.texture.GraphicCache;

import java.util.ArrayList;

/**
 * 键盘合成用的缓冲：按键特效组（每个按键一组，以按键命令结束）和它们用的sprite，画到目标纹理上
 */
public class RenderBuffer {
    private final ArrayList<BokehSprite> sprites = new ArrayList<BokehSprite>();
    private final ArrayList<EffectGroup> groups = new ArrayList<EffectGroup>();
    private final int capacity;
    /**
     * Index of the next sprite obtainSprite will hand out; every sprite below it is in use for the
     * current build.
     */
    private int used;
    private GraphicCache target;
    private int width;
    private int height;

    public RenderBuffer(int capacity) {
        this.capacity = capacity;
        // Sprites are made up front, so the first capacity calls to obtainSprite allocate nothing.
        for (int i = 0; i < capacity; i++) {
            sprites.add(new BokehSprite());
        }
    }

    public int getCapacity() {
        return capacity;
    }

    public void reset() {
        clearAll();
    }

    public void setTarget(GraphicCache target) {
        this.target = target;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ArrayList<EffectGroup> getKeys() {
        return groups;
    }

    /** The group being built; a new one once the last has been closed by its key. */
    public EffectGroup obtainGroup() {
        int last = groups.size() - 1;
        // A group counts as closed once its background is set. With groups [A], and A closed, this
        // adds B and returns it, and later calls keep returning B until B gets a background.
        if (last < 0 || groups.get(last).getBackground() != null) {
            groups.add(EffectGroup.obtain());
            last++;
        }
        return groups.get(last);
    }

    public BokehSprite obtainSprite() {
        // When every sprite is in use the list grows by one, so capacity is a starting size and
        // not a limit: with capacity 4, the fifth call adds and returns a fifth sprite.
        if (used == sprites.size()) {
            sprites.add(new BokehSprite());
        }
        return sprites.get(used++);
    }

    public void clearAll() {
        for (int i = 0; i < groups.size(); i++) {
            EffectGroup.recycle(groups.get(i));
        }
        groups.clear();
        // The sprites stay in the list and only the cursor goes back to zero, so sprites handed
        // out earlier are handed out again in the next build.
        used = 0;
    }

    /** Ends a build: every group takes its effects and transforms and is shown. */
    public void flush() {
        for (int i = 0; i < groups.size(); i++) {
            EffectGroup group = groups.get(i);
            group.applyBottomEffects();
            group.applyTopEffects();
            group.applyTransforms();
            // Every group is made visible here, whether or not its key has closed it.
            group.setVisible(true);
        }
    }

    /** Draws the back, then the front sprites of the visible groups into the target (GL drawing itself is the engine's). */
    public void draw() {
        // Without a target the sprites are drawn with no bind or unbind around them.
        if (target != null) {
            target.bind();
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isVisible()) {
                // Within a group, the back sprites are drawn before the front ones. Groups are
                // drawn in the order they were added, so a later group's back sprites land over an
                // earlier group's front ones.
                for (BokehSprite sprite : groups.get(i).getBackChildren()) {
                    sprite.draw();
                }
                for (BokehSprite sprite : groups.get(i).getFrontChildren()) {
                    sprite.draw();
                }
            }
        }
        if (target != null) {
            target.unbind();
        }
    }
}
