package com.elbelix.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.texture.Texture;

import java.io.File;

/**
 * The gesture trail: its stage's image is loaded from the trail folder, and the load reports whether it went well
 * (a missing image is not ok; a folder that cannot be made is fatal). A loaded trail draws over the view until it is
 * stopped, and clear takes it off; dispose releases its image.
 */
public class TrailSprite {
    private final Loader loader = new Loader();
    private final ResourceProvider provider = new ResourceProvider(this);
    private int stage;
    private Bitmap image;
    private Texture target;
    private boolean stopped;
    private int width;
    private int height;

    /** The result of the last load. */
    public static final class Result {
        private final boolean ok;
        private final boolean fatal;

        Result(boolean ok, boolean fatal) {
            this.ok = ok;
            this.fatal = fatal;
        }

        public boolean isOk() {
            return ok;
        }

        public boolean isFatal() {
            return fatal;
        }
    }

    /** Loads the trail and keeps the result of the load. */
    public static final class Loader {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void load(Context context, File folder, boolean force) {
        // A load runs once. Later calls return unless forced, and dispose clears the result so the
        // next load runs again.
        if (loader.result != null && !force) {
            return;
        }
        // The context goes to the provider even when the folder check fails below.
        provider.setContext(context);
        // mkdirs runs only when the folder is not already a directory. A fatal result keeps the
        // previous image.
        if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
            loader.result = new Result(false, true);
            return;
        }
        // Stage 2, for example, reads trail_2.png.
        File file = new File(folder, "trail_" + stage + ".png");
        // The old image is recycled before decoding. If the new file is missing or undecodable,
        // the image ends up null.
        if (image != null) {
            image.recycle();
        }
        image = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        // ok only when a bitmap was decoded. A missing or unreadable file is not fatal.
        loader.result = new Result(image != null, false);
    }

    /**
     * True after any load attempt, failed ones included. Callers check the Result for success.
     */
    public boolean isLoaded() {
        return loader.result != null;
    }

    public Loader getLoader() {
        return loader;
    }

    /** The texture the trail draws into; null draws onto the screen. */
    public void setTarget(Texture target) {
        this.target = target;
    }

    /** Draws the trail's points over a view of the given size (GL drawing itself is the engine's). */
    public void draw(int width, int height, float time) {
        // The size is recorded only while loaded and not stopped. Nothing in this class clears
        // stopped, not even dispose.
        if (isLoaded() && !stopped) {
            this.width = width;
            this.height = height;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Takes the drawn trail off the screen. */
    public void clear() {
        width = 0;
        height = 0;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void dispose() {
        // dispose clears the drawn size, the provider and the image, then drops the result so a
        // later load runs again.
        clear();
        provider.clear();
        if (image != null) {
            image.recycle();
            image = null;
        }
        loader.result = null;
    }
}
