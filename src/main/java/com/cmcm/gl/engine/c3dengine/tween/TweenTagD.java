/*
 * Declares an empty public class with no fields or methods.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class TweenTagD {
}
