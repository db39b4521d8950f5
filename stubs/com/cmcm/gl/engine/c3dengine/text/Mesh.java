package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's mesh: a node with its own points, texture coordinates and faces. */
public class Mesh extends GlSceneNode {
}
