package com.android.inputmethod.theme;

import android.content.res.Resources;
import android.util.TypedValue;

import com.android.inputmethod.keyboard.glEffect.sprite.LayerConfig;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchFilter;

import java.util.HashMap;

/**
 * Stand-in for the host keyboard's theme layer: a layer as the theme file writes it (strings), parsed into the
 * LayerConfig the GL effects build their sprites from. Positions take "dp" or plain pixels; the sprite type name
 * becomes the number SpriteBuilder switches on; touchFilter names the axes ("x", "y") that follow the touch.
 */
public class Layer {
    private static final HashMap<String, Integer> TYPES = new HashMap<String, Integer>();

    static {
        String[] names = { "BackgroundSprite", "DeleteSprite", "UniformShaderSprite", "KeySprite", "SuggestionSprite",
                "TouchSprite", "SimpleSprite", "ParticleSprite", "ImageSequenceSprite", "AuroraSprite", "AreaSprite",
                "ScatterHost" };
        int[] numbers = { 1, 3, 4, 5, 6, 7, 8, 20, 21, 22, 23, 28 };
        for (int i = 0; i < names.length; i++) {
            TYPES.put(names[i], numbers[i]);
        }
    }

    public String x;
    public String y;
    public String z;
    public String type;
    public String config;
    public String texture;
    public TouchFilter touch;
    public String touchFilter;
    private LayerConfig eoinfo;

    public Layer(String x, String y, String z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void parse() {
        LayerConfig c = new LayerConfig();
        c.position.set(dimension(x), dimension(y), dimension(z));
        c.scale.set(1, 1, 1);
        Integer number = type == null ? null : TYPES.get(type);
        c.type = number == null ? 0 : number;
        c.configPath = config;
        c.texturePath = texture;
        if (touch != null) {
            c.touchFilter = touch;
        }
        if (touchFilter != null) {
            c.enabledSides = new boolean[] { touchFilter.contains("x"), touchFilter.contains("y") };
        }
        eoinfo = c;
    }

    public LayerConfig getEoinfo() {
        return eoinfo;
    }

    private static float dimension(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        if (value.endsWith("dp")) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    Float.parseFloat(value.substring(0, value.length() - 2)), Resources.getSystem().getDisplayMetrics());
        }
        return Float.parseFloat(value.endsWith("px") ? value.substring(0, value.length() - 2) : value);
    }
}
