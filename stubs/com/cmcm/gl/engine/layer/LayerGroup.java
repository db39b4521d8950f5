package com.cmcm.gl.engine.layer;

import com.cmcm.gl.engine.display.DisplayList;

/** Stands in for the GL engine's layer group: the display list of a layer's items. */
public class LayerGroup extends DisplayList {
}
