package com.cmcm.gl.engine.layer;

import com.cmcm.gl.engine.texture.Texture;

/** Stands in for the GL engine's hardware layer: its bounds, the texture holder it renders into and its host. */
public class Layer {
    private final Bounds bounds;
    private final Holder holder = new Holder();
    private final Host host = new Host();
    private LayerListener listener;

    public Layer(int width, int height) {
        bounds = new Bounds(width, height);
    }

    public Bounds getBounds() {
        return bounds;
    }

    public Holder getHolder() {
        return holder;
    }

    public Host getHost() {
        return host;
    }

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        holder.valid = false;
        holder.textureId = 0;
    }

    public static class Bounds {
        private final int width;
        private final int height;

        Bounds(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** The texture the layer renders into. */
    public static class Holder {
        private boolean valid = true;
        private int textureId = Texture.generateId();

        public boolean isValid() {
            return valid;
        }

        /** Clears the texture's content; the texture and its id stay. */
        public void clear() {
        }

        public int getTextureId() {
            return textureId;
        }
    }

    public static class Host {
        private LayerCallback callback;

        public void setCallback(LayerCallback callback) {
            this.callback = callback;
        }

        public LayerCallback getCallback() {
            return callback;
        }
    }
}
