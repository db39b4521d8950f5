package com.cmcm.gl.engine.resource;

import com.cmcm.gl.engine.c3dengine.Engine;

/** Stands in for the GL engine's release queue: releases the resource on the GL thread. */
public class ReleaseQueue {
    public static void enqueue(final Releasable resource) {
        Engine.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                resource.release();
            }
        });
    }
}
