/*
 * Covers texture cache entries. Bitmap entries upload on onStart and give up their id on
 * onRecycle, and they sort by size. A view entry keeps the bitmap its source gave, and a CacheItem
 * loads through a task on the GL looper. A WeakCache drops entries whose weak key was cleared and
 * queued.
 */
package com.cmcm.gl.engine.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.layer.Layer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BitmapEntryTest {

    @Test
    public void entriesUploadOnceOrderBySizeAndRelease() {
        Bitmap big = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        SimpleBitmapEntry large = new SimpleBitmapEntry(big);
        SimpleBitmapEntry small = new SimpleBitmapEntry(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        large.onStart();
        small.onStart();
        // onStart uploads the bitmap and yields a non-zero texture id.
        int id = large.getTextureId();
        assertNotEquals(0, id);
        assertEquals(8, large.getTexture().getWidth());
        // A second onStart keeps the same id rather than uploading again.
        large.onStart();
        assertEquals(id, large.getTextureId());

        List<TextureEntry> entries = new ArrayList<>();
        entries.add(large);
        entries.add(small);
        // SizeComparator puts the 2 by 2 entry before the 8 by 4 one.
        Collections.sort(entries, new SizeComparator());
        assertSame(small, entries.get(0));

        large.onRecycle();
        // Recycling resets the id to 0.
        assertEquals(0, large.getTextureId());

        CacheItem item = CacheItem.create(new Layer(4, 4));
        // The item's upload waits for its task on the GL looper, so the id is read only after
        // idling it.
        shadowOf(Engine.getInstance().getGlLooper()).idle(); // its load task
        assertNotEquals(0, item.getTextureId());
    }

    @Test
    public void viewEntryKeepsItsBitmapAndUploadsItAgainWhenRecycled() {
        final int[] fetches = new int[1];
        BitmapViewEntry entry = new BitmapViewEntry(new BitmapSource() {
            @Override
            public Bitmap getBitmap() {
                fetches[0]++;
                return Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
            }
        });
        // The second onStart uploads again from the kept bitmap, so the source is asked only once.
        entry.onStart();
        entry.onRecycle();
        entry.onStart();
        assertEquals(1, fetches[0]);
        assertNotEquals(0, entry.getTextureId());
    }

    @Test
    public void weakCacheFindsEntriesAndDropsCollectedKeys() {
        WeakCache<Object, SimpleBitmapEntry> cache = new WeakCache<>();
        Object kept = new Object();
        Object collected = new Object();
        SimpleBitmapEntry entry = new SimpleBitmapEntry(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The same entry stored under two keys counts as two entries.
        cache.put(kept, entry);
        cache.put(collected, entry);
        assertSame(entry, cache.get(kept));
        for (Map.Entry<Object, SimpleBitmapEntry> e : cache) {
            // Clearing and enqueuing the weak key imitates its collection, after which size counts
            // one entry and a lookup by that key finds nothing.
            if (e.getKey() == collected) {
                ((WeakEntry<?, ?>) e).clear();
                ((WeakEntry<?, ?>) e).enqueue();
            }
        }
        assertEquals(1, cache.size());
        assertNull(cache.get(collected));
        // The other key still maps to the shared entry.
        assertSame(entry, cache.get(kept));
    }
}
