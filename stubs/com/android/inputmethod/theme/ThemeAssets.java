package com.android.inputmethod.theme;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.texture.Texture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the host keyboard's theme resources: the theme's files are read from the app's assets; a texture
 * keeps its image's size and a fresh id (nothing is uploaded); the theme renders with the GL engine.
 */
public class ThemeAssets {
    private final Context context;

    public ThemeAssets(Context context) {
        this.context = context;
    }

    /** The file's stream, null when the theme has no such file. */
    public InputStream open(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public String[] loadShaders(String vertexPath, String fragmentPath) {
        return new String[] { readText(vertexPath), readText(fragmentPath) };
    }

    public Texture loadTexture(String path) {
        InputStream in = open(path);
        if (in == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        Texture texture = new Texture(options.outWidth, options.outHeight);
        texture.setId(Texture.generateId());
        return texture;
    }

    public Engine getRenderer() {
        return Engine.getInstance();
    }

    private String readText(String path) {
        InputStream in = open(path);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
