package com.cmcm.gl.engine.util;

import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;

import java.util.ArrayList;

/** The holders of a set of tweens started together. */
public class TweenList extends ArrayList<Tweenable> {
}
