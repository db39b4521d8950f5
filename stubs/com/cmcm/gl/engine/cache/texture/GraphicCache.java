package com.cmcm.gl.engine.cache.texture;

import com.cmcm.gl.engine.cache.Graphic;
import com.cmcm.gl.engine.texture.Texture;

import java.util.HashMap;

/**
 * Stands in for the GL engine's graphic cache: a texture whose regions hold graphics, placed row by row;
 * lookup gives null when a graphic no longer fits.
 */
public abstract class GraphicCache extends Texture {
    private final HashMap<Graphic, CachedTexture> regions = new HashMap<Graphic, CachedTexture>();
    private int x;
    private int y;
    private int rowHeight;

    protected GraphicCache(int width, int height) {
        super(width, height);
        setId(generateId());
    }

    public CachedTexture lookup(Graphic graphic) {
        CachedTexture region = regions.get(graphic);
        if (region == null) {
            region = place(graphic.getWidth(), graphic.getHeight());
            if (region != null) {
                regions.put(graphic, region);
            }
        }
        return region;
    }

    public CachedTexture blank() {
        return place(1, 1);
    }

    private CachedTexture place(int w, int h) {
        if (x + w > getWidth()) {
            x = 0;
            y += rowHeight;
            rowHeight = 0;
        }
        if (w > getWidth() || y + h > getHeight()) {
            return null;
        }
        float W = getWidth(), H = getHeight();
        CachedTexture region = new CachedTexture(getId(), x / W, y / H, (x + w) / W, (y + h) / H, w, h);
        x += w;
        rowHeight = Math.max(rowHeight, h);
        return region;
    }

    public void reset() {
        regions.clear();
        x = 0;
        y = 0;
        rowHeight = 0;
    }

    public abstract void bind();

    public abstract void allocate();

    public abstract void unbind();
}
