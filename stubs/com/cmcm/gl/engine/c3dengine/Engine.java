package com.cmcm.gl.engine.c3dengine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.cmcm.gl.engine.c3dengine.tween.TweenManager;

/**
 * Stands in for the GL engine's renderer: a GL thread that runs queued events, a UI handler, a frame
 * count, and a frame that runs the live tweens. Nothing is drawn.
 */
public class Engine {
    private static Engine instance;
    private static int frameCount;
    private final HandlerThread glThread;
    private final Handler glHandler;
    private boolean renderRequested;

    private Engine() {
        glThread = new HandlerThread("GLThread");
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
        TweenManager.setHost(this);
    }

    public static synchronized Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public static boolean isGlThread() {
        return instance != null && Thread.currentThread() == instance.glThread;
    }

    /** The UI thread's handler. */
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static int getFrameCount() {
        return frameCount;
    }

    public Looper getGlLooper() {
        return glThread.getLooper();
    }

    public void post(Runnable r) {
        glHandler.post(r);
    }

    public void queueEvent(Runnable r) {
        glHandler.post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        glHandler.postDelayed(r, delayMillis);
    }

    /** One frame: counts it and runs every live tween once. */
    public void drawFrame() {
        frameCount++;
        renderRequested = false;
        TweenManager.update();
    }

    public void requestRender() {
        renderRequested = true;
    }

    public boolean isRenderRequested() {
        return renderRequested;
    }

    public void onTweensChanged() {
        requestRender();
    }
}
