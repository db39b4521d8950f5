package com.cmcm.gl.engine.c3dengine.tween.target;

import com.cmcm.gl.engine.c3dengine.tween.action.Tween;

/** Something a tween can run on: it holds the tween that currently runs on it. */
public interface Tweenable {
    Tween getTweenChild();

    void setTweenChild(Tween tween);
}
