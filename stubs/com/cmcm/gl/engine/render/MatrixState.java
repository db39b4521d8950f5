package com.cmcm.gl.engine.render;

import java.util.ArrayDeque;

/** Stands in for the GL engine's matrix state: the current model matrix, its stack and alpha. */
public class MatrixState {
    public static float[] modelMatrix = identity();
    public static float alpha = 255;
    private static final ArrayDeque<float[]> stack = new ArrayDeque<float[]>();

    private static float[] identity() {
        float[] m = new float[16];
        android.opengl.Matrix.setIdentityM(m, 0);
        return m;
    }

    public static void setTransform(float[] matrix, float alpha) {
        System.arraycopy(matrix, 0, modelMatrix, 0, 16);
        MatrixState.alpha = alpha;
    }

    public static void pushMatrix() {
        stack.push(modelMatrix.clone());
    }

    public static void popMatrix() {
        modelMatrix = stack.pop();
    }
}
