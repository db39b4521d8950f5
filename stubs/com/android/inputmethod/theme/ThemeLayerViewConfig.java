package com.android.inputmethod.theme;

import java.util.ArrayList;

/**
 * Stand-in for the host keyboard's theme layer view settings: the theme's layers.
 */
public class ThemeLayerViewConfig {
    public final Layers layers = new Layers();

    public static class Layers {
        public final ArrayList<Layer> lists = new ArrayList<Layer>();
    }
}
