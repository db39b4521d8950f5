package com.cmcm.gl.engine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.gl.view.GLView;

/**
 * Stand-in for the GL engine host. Its view is a plain FrameLayout showing the GL content view as an Android
 * view; nothing is rendered with GL.
 */
public final class GLEngine {
    private final FrameLayout view;

    private GLEngine(Context context) {
        view = new FrameLayout(context);
    }

    public static GLEngine create(Context context, boolean translucent) {
        return new GLEngine(context);
    }

    public View getView() {
        return view;
    }

    public void setContentView(GLView content) {
        view.removeAllViews();
        view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
