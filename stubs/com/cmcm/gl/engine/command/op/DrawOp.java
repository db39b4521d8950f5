package com.cmcm.gl.engine.command.op;

/** Stands in for the GL engine's draw operation: a recorded draw of a graphic with its size, paint, alpha and matrix. */
public class DrawOp {
    public Object graphic;
    public float width;
    public float height;
    public float alpha = 1;
    public float[] matrix = new float[16];
    public PaintState paint = new PaintState();

    /** The recorded paint's values. */
    public static class PaintState {
        public int color;
    }
}
