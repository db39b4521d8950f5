package com.cmcm.gl.engine;

/** Stands in for the GL engine's render manager: counts render requests; nothing is drawn. */
public class RenderManager {
    private static final RenderManager instance = new RenderManager();
    private int requests;

    public static RenderManager getInstance() {
        return instance;
    }

    public void requestRender() {
        requests++;
    }

    public int getRequests() {
        return requests;
    }
}
