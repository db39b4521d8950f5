package com.android.inputmethod.theme;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.glEffect.bokeh.BokehBurstLayers;
import com.android.inputmethod.theme.custom.CustomTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host keyboard's theme manager. Its current theme is this app's theme, with a GL effect playing
 * the bokeh burst layers from the app's assets; a theme
 * being loaded is applied on the main thread, then the load listeners and the theme change listeners are told.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ThemeLoadListener> loadListeners = new ArrayList<>();
    private final List<ThemeChangeListener> changeListeners = new ArrayList<>();
    private Theme currentTheme;
    private boolean loading;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /** Takes this app's theme as the current one, unless a theme is already set or loading. */
    public void init(Context context) {
        if (currentTheme == null && !loading) {
            BokehBurstLayers layers = new BokehBurstLayers();
            ThemeLayerViewConfig config = new ThemeLayerViewConfig();
            config.layers.lists.addAll(layers);
            currentTheme = new Theme(new GLEffect(new ThemeAssets(context), layers), config);
        }
    }

    public Theme getCurrentTheme() {
        return currentTheme;
    }

    public boolean isCustomTheme() {
        return currentTheme instanceof CustomTheme;
    }

    public void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public boolean isLoading() {
        return loading;
    }

    public void addLoadListener(ThemeLoadListener listener) {
        loadListeners.add(listener);
    }

    public void addThemeChangeListener(ThemeChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeThemeChangeListener(ThemeChangeListener listener) {
        changeListeners.remove(listener);
    }

    /** Starts loading {@code theme}; it becomes the current theme when loaded. */
    public void loadTheme(final Theme theme) {
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                currentTheme = theme;
                loading = false;
                List<ThemeLoadListener> loaded = new ArrayList<>(loadListeners);
                loadListeners.clear();
                for (ThemeLoadListener listener : loaded) {
                    listener.playDemoTyping();
                }
                for (ThemeChangeListener listener : new ArrayList<>(changeListeners)) {
                    listener.onThemeChanged();
                }
            }
        });
    }
}
