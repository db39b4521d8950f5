package com.cmcm.gl.engine.c3dengine.tween.holder;

import com.cmcm.gl.engine.c3dengine.tween.target.Group;

/** A throwaway tween holder for a tween that only runs its callbacks. */
public class DummyTween extends Group {
}
