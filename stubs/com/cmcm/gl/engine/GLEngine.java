package com.cmcm.gl.engine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.view.GLView;

/**
 * Stand-in for the GL engine host. Its view is a plain FrameLayout showing the GL content view as an Android
 * view; nothing is rendered with GL. While its view is attached it runs the engine's frame every 16 ms.
 */
public final class GLEngine {
    private static final long FRAME_MILLIS = 16;

    private final FrameLayout view;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (view.isAttachedToWindow()) {
                Engine.getInstance().drawFrame();
                view.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    private GLEngine(Context context) {
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.postDelayed(frame, FRAME_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeCallbacks(frame);
            }
        });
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
