package com.cmcm.gl.engine.command;

import com.cmcm.gl.engine.command.draw.DrawInfo;

/** Stands in for the GL engine's draw commander: a commander prepared and drawn with the view's draw info. */
public abstract class DrawCommander extends Commander {
    private boolean skipClip;
    private boolean forceClip;

    public abstract void prepare(DrawInfo info);

    public abstract void draw(DrawInfo info);

    public void setSkipClip(boolean skip) {
        skipClip = skip;
    }

    public void setForceClipEnabled(boolean force) {
        forceClip = force;
    }
}
