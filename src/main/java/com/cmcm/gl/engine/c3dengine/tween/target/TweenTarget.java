package com.cmcm.gl.engine.c3dengine.tween.target;

/** A tween holder owned by an animated value (a touch point's strength, say). */
public class TweenTarget extends Group {
}
