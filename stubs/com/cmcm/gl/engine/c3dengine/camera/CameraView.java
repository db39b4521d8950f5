package com.cmcm.gl.engine.c3dengine.camera;

/** Stands in for the GL engine's camera view: the screen point the camera looks through. */
public class CameraView {
    public static float centerX;
    public static float centerY;
}
