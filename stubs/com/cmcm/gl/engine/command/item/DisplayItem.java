package com.cmcm.gl.engine.command.item;

/** Stands in for the GL engine's display list item: one recorded operation. */
public class DisplayItem {
    public Object payload;

    public DisplayItem(Object payload) {
        this.payload = payload;
    }
}
