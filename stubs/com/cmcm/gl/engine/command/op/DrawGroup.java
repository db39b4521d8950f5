package com.cmcm.gl.engine.command.op;

/** Stands in for the GL engine's grouped draw: many quads in one float array (six vertices of five floats each). */
public class DrawGroup extends DrawOp {
    public float[] floats;
    public int length;
}
