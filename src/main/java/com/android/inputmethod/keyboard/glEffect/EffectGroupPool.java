/*
 * Keeps finished EffectGroup objects for reuse: obtain takes one from the pool, or makes a new
 * group when the pool is empty.
 */
package com.android.inputmethod.keyboard.glEffect;

import java.util.ArrayDeque;

/**
 * 回收再用的按键特效组
 */
public class EffectGroupPool {
    private final ArrayDeque<EffectGroup> groups = new ArrayDeque<EffectGroup>();

    public synchronized EffectGroup obtain() {
        EffectGroup group = groups.poll();
        return group != null ? group : new EffectGroup();
    }

    public synchronized void recycle(EffectGroup group) {
        // push and poll both work at the head, so the most recently recycled group is handed out
        // first.
        groups.push(group);
    }
}
