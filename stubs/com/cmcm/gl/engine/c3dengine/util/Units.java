package com.cmcm.gl.engine.c3dengine.util;

import android.content.res.Resources;

/** Stands in for the GL engine's unit conversion: dp to pixels with the display's density. */
public class Units {
    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
