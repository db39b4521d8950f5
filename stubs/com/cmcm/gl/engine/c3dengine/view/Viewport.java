package com.cmcm.gl.engine.c3dengine.view;

import com.cmcm.gl.engine.c3dengine.camera.CameraView;
import com.cmcm.gl.engine.c3dengine.screen.GlScreen;

/**
 * Stands in for the GL engine's viewport: the GL origin, the surface's centre, in screen pixels
 * (originX its x; height the GL y of the surface's top edge, so its y). The host sets its surface here;
 * the camera view and the GL screen hold the same centre.
 */
public class Viewport {
    public static float originX;
    public static float centerX;
    public static float centerY;
    public static float height;

    public static void set(float width, float height) {
        originX = centerX = CameraView.centerX = GlScreen.centerX = width / 2;
        Viewport.height = centerY = CameraView.centerY = GlScreen.centerY = height / 2;
    }
}
