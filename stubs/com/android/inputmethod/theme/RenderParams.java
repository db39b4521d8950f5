package com.android.inputmethod.theme;

/**
 * Stand-in for the host keyboard's per-layer render parameters (a LayerConfig field nothing reads here).
 */
public class RenderParams {
}
