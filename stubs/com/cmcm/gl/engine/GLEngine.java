package com.cmcm.gl.engine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.command.DrawCommander;
import com.cmcm.gl.engine.command.draw.DrawInfo;
import com.cmcm.gl.engine.command.op.CommandOp;
import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.render.ItemDrawer;
import com.cmcm.gl.engine.render.item.RenderItem;
import com.cmcm.gl.view.GLES20RecordingCanvas;
import com.cmcm.gl.view.GLView;

/**
 * Stand-in for the GL engine host. Its view is a plain FrameLayout showing the GL content view as an Android
 * view; nothing is rendered with GL. While its view is attached it runs the engine's frame every 16 ms, then,
 * as the renderer does, records its content into a GLES20RecordingCanvas and runs the recorded commanders.
 */
public final class GLEngine {
    private static final long FRAME_MILLIS = 16;

    private final FrameLayout view;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (view.isAttachedToWindow()) {
                Engine.getInstance().drawFrame();
                GLES20RecordingCanvas canvas = new GLES20RecordingCanvas();
                view.draw(canvas);
                runCommanders(canvas.getDisplayList(), view.getWidth(), view.getHeight());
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

    /**
     * Runs the commanders of a recorded display list, as the renderer does: a draw commander is prepared, then drawn
     * with the view's draw info; an item drawer with a render item of its recorded data and the view's size.
     */
    public static void runCommanders(DisplayList list, int width, int height) {
        for (int i = 0; i < list.size(); i++) {
            Object payload = list.get(i).payload;
            Object commander = payload instanceof CommandOp ? ((CommandOp) payload).command : null;
            if (commander instanceof DrawCommander) {
                DrawInfo info = new DrawInfo();
                ((DrawCommander) commander).prepare(info);
                ((DrawCommander) commander).draw(info);
            } else if (commander instanceof ItemDrawer) {
                RenderItem item = new RenderItem();
                item.data = ((CommandOp) payload).data;
                item.width = width;
                item.height = height;
                ((ItemDrawer) commander).prepare(item);
                ((ItemDrawer) commander).draw(item);
            }
        }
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
