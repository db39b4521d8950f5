package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's scene object: a drawable object of the scene graph. */
public class SceneObject extends Object3d {
}
