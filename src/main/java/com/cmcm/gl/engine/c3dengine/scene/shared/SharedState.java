package com.cmcm.gl.engine.c3dengine.scene.shared;

import com.cmcm.gl.engine.c3dengine.tween.target.Group;

/** The tween holder that the sprites of one key share. */
public class SharedState extends Group {
}
