/*
 * Wraps one recorded keyboard frame as a layer group; each load clears built, marking the group as
 * not yet built.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.layer.LayerGroup;

/**
 * 键盘一帧录制的内容，合成时才由它建成特效组（built）
 */
public class TextureData {
    private LayerGroup layers;
    boolean built;

    public static TextureData obtain() {
        return new TextureData();
    }

    public void load(DisplayList displayList) {
        // The cast throws ClassCastException unless the display list is a LayerGroup.
        layers = (LayerGroup) displayList;
        built = false;
    }

    public LayerGroup getLayers() {
        return layers;
    }
}
