package com.cmcm.gl.engine.render;

/** Stands in for the GL engine's matrix transforms. */
public class Transform {
    public static void translate(float[] matrix, float x, float y, float z) {
        android.opengl.Matrix.translateM(matrix, 0, x, y, z);
    }
}
