package com.android.inputmethod.keyboard.glEffect;

import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.layer.LayerGroup;

/**
 * 键盘一帧录制的内容，合成时才由它建成特效组（built）
 */
public class TextureData {
    private final LayerGroup layers = new LayerGroup();
    boolean built;

    public static TextureData obtain() {
        return new TextureData();
    }

    public void load(DisplayList displayList) {
        layers.clear();
        layers.addAll(displayList);
        built = false;
    }

    public LayerGroup getLayers() {
        return layers;
    }
}
