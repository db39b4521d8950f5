package com.gesture.trail.core.config;

/**
 * Stand-in for the gesture trail library's screen metrics: where the trail's view starts on the screen.
 */
public final class ScreenMetrics {
    private static float yOffset;

    public static void setYOffset(float offset) {
        yOffset = offset;
    }

    public static float getYOffset() {
        return yOffset;
    }
}
