package com.cmcm.gl.engine.loader;

import java.util.ArrayList;

/** Stands in for the GL engine's resource loader: loaders obtained between begin() and end() complete at end(). */
public class Loader {
    private static final ArrayList<Loader> batch = new ArrayList<Loader>();
    private LoaderListener listener;
    private int holds;

    public static void begin() {
        batch.clear();
    }

    public static Loader obtain() {
        Loader loader = new Loader();
        batch.add(loader);
        return loader;
    }

    public static void end() {
        ArrayList<Loader> done = new ArrayList<Loader>(batch);
        batch.clear();
        for (Loader loader : done) {
            if (loader.listener != null) {
                loader.listener.onComplete();
            }
        }
    }

    public void setListener(LoaderListener listener) {
        this.listener = listener;
    }

    public void acquire() {
        holds++;
    }

    public void release() {
        holds--;
    }
}
