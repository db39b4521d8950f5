/*
 * Holds the shared overshoot amount that the Back eases copy at construction.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class BackConstants {
    static float OVERSHOOT = 1.70158f;
}
