/*
 * Supplies a ready-made layer list with one TouchSprite layer that takes its sprite config and
 * texture from the black theme paths, reacts to ACTION_DOWN for "suggestion", filters on "y", and
 * is parsed before being added.
 */
package com.android.inputmethod.keyboard.glEffect.bokeh;

import com.android.inputmethod.keyboard.glEffect.TouchFactory;
import com.android.inputmethod.theme.Layer;

import java.util.ArrayList;

public class BokehBurstLayers extends ArrayList<Layer> {
    public BokehBurstLayers() {
        // Bokeh burst layer
        Layer bokehBurstLayer = new Layer("0", "-18dp", "0");
        bokehBurstLayer.type = "TouchSprite";
        bokehBurstLayer.config = "black/bokehBurst.xml";
        bokehBurstLayer.texture = "black/bokehBurst.png";
        bokehBurstLayer.touch = TouchFactory.createTouch("ACTION_DOWN", "suggestion");
        bokehBurstLayer.touchFilter = "y";
        bokehBurstLayer.parse();
        this.add(bokehBurstLayer);
    }
}
