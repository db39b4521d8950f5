package com.cmcm.gl.engine.display;

import com.cmcm.gl.engine.command.item.DisplayItem;

import java.util.ArrayList;

/** Stands in for the GL engine's display list: the recorded items of a view. */
public class DisplayList extends ArrayList<DisplayItem> {
}
