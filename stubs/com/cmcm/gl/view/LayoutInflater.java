package com.cmcm.gl.view;

import android.content.Context;

/**
 * Stand-in for the GL UI toolkit's layout inflater: inflates a layout with Android's inflater, adds the inflated
 * view to the given root and returns the inflated view.
 */
public final class LayoutInflater {
    private final android.view.LayoutInflater inflater;

    private LayoutInflater(Context context) {
        inflater = android.view.LayoutInflater.from(context);
    }

    public static LayoutInflater from(Context context) {
        return new LayoutInflater(context);
    }

    public GLView inflate(int resource, GLViewGroup root) {
        GLView view = (GLView) inflater.inflate(resource, root, false);
        root.addView(view);
        return view;
    }
}
