/*
 * Each parse method reads a comma-separated pair of names from one config string and writes the
 * two matching constants and an enabled flag back into that config. An empty string, or an
 * exception while splitting or parsing, leaves the flag false. Unknown blend names become -1,
 * unknown wrap names GL_CLAMP_TO_EDGE.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.util;

import android.opengl.GLES20;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;

/**
 * Turns the blend and texture wrap strings of a LayerConfig into GL constants.
 */
public class GlStateParser {

    /**
     * Matching is exact and case sensitive; any other name, including one with spaces, returns -1.
     */
    public static int parseBlendFactor(String s) {
        switch (s) {
            case "GL_SRC_ALPHA":
                return GLES20.GL_SRC_ALPHA;
            case "GL_ONE_MINUS_SRC_ALPHA":
                return GLES20.GL_ONE_MINUS_SRC_ALPHA;
            case "GL_DST_ALPHA":
                return GLES20.GL_DST_ALPHA;
            case "GL_ONE_MINUS_DST_ALPHA":
                return GLES20.GL_ONE_MINUS_DST_ALPHA;
            case "GL_ONE":
                return GLES20.GL_ONE;
            case "GL_ZERO":
                return GLES20.GL_ZERO;
            case "GL_SRC_COLOR":
                return GLES20.GL_SRC_COLOR;
        }
        return -1;
    }

    /**
     * touchName fills textureOffsetX and textureOffsetY, blendName fills texture1OffsetX and
     * texture1OffsetY. Example: "GL_REPEAT,GL_CLAMP_TO_EDGE" gives REPEAT, CLAMP_TO_EDGE and
     * enabled true. A single name throws on array[1], so the flag ends false, though the X field
     * is already written. Names past the second are ignored.
     */
    public static void parseWrapModes(LayerConfig config) {
        if (config.touchName.length() > 0) {
            String[] array;
            try {
                array = config.touchName.split(",");
                config.textureOffsetX = parseWrapMode(array[0]);
                config.textureOffsetY = parseWrapMode(array[1]);
                config.textureOffsetEnabled = true;
            }
            catch (Exception e) {
                config.textureOffsetEnabled = false;
            }
        }
        else {
            config.textureOffsetEnabled = false;
        }
        if (config.blendName.length() > 0) {
            String[] array;
            try {
                array = config.blendName.split(",");
                config.texture1OffsetX = parseWrapMode(array[0]);
                config.texture1OffsetY = parseWrapMode(array[1]);
                config.texture1OffsetEnabled = true;
            }
            catch (Exception e) {
                config.texture1OffsetEnabled = false;
            }
        }
        else {
            config.texture1OffsetEnabled = false;
        }
    }

    public static int parseWrapMode(String s) {
        switch (s) {
            case "GL_REPEAT":
                return GLES20.GL_REPEAT;
            case "GL_MIRRORED_REPEAT":
                return GLES20.GL_MIRRORED_REPEAT;
            case "GL_CLAMP_TO_EDGE":
                return GLES20.GL_CLAMP_TO_EDGE;
        }
        // Unknown or padded names fall back to clamping rather than failing.
        return GLES20.GL_CLAMP_TO_EDGE;
    }

    /**
     * The only exception is a missing second name. Two unknown names still set hidden true with
     * both factors -1. Example: "GL_SRC_ALPHA,GL_ONE_MINUS_SRC_ALPHA" gives those two constants.
     */
    public static void parseBlendSettings(LayerConfig config) {
        if (config.label.length() > 0) {
            String[] array;
            try {
                array = config.label.split(",");
                config.repeatCount = parseBlendFactor(array[0]);
                config.layerCount = parseBlendFactor(array[1]);
                config.hidden = true;
            }
            catch (Exception e) {
                config.hidden = false;
            }
        }
        else {
            config.hidden = false;
        }
    }
}
