/*
 * Contract for easing curves: maps a progress value to an eased value.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public interface Ease {
    public float ease(float point);
}
