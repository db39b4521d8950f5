/*
 * Collects the particle sprites under one parent, holding each sprite once.
 */
package com.cmcm.gl.engine.c3dengine.particle.group;

import com.cmcm.gl.engine.c3dengine.particle.TweenSprite;

import java.util.ArrayList;

/** Holds the particle sprites that share a parent. */
public class TweenParent {
    private final ArrayList<TweenSprite> children = new ArrayList<TweenSprite>();

    public void addChild(TweenSprite child) {
        // contains uses equals and scans the whole list, so each add takes time linear in the
        // number of children.
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    /**
     * The live list is returned, so a caller's changes alter the children directly.
     */
    public ArrayList<TweenSprite> getChildren() {
        return children;
    }
}
