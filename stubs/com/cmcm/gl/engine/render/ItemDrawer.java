package com.cmcm.gl.engine.render;

import com.cmcm.gl.engine.command.Commander;
import com.cmcm.gl.engine.render.item.RenderItem;

/** Stands in for the GL engine's item drawer: a commander that prepares and draws a render item. */
public abstract class ItemDrawer extends Commander {
    public abstract void prepare(RenderItem item);

    public abstract void draw(RenderItem item);
}
