package com.android.inputmethod.util.geometry;

/**
 * Stand-in for the host keyboard's coordinate helper: a point kept as {x, y} in an int array.
 */
public final class CoordinateUtils {

    public static int getX(int[] coords) {
        return coords[0];
    }

    public static int getY(int[] coords) {
        return coords[1];
    }
}
