package com.cmcm.gl.engine.c3dengine.config;

/**
 * Stand-in for the GL engine's shared 3D scene dimensions (scene units at a scale of 1).
 */
public final class SceneDimens {
    public static float width = 1080f;
    public static float height = 1920f;
    public static float depth = 1000f;
    public static float offsetX = 0f;
    public static float offsetY = 0f;
}
