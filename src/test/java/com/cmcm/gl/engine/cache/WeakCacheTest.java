/*
 * Exercises WeakCache as a map whose put, get, size and entry iterator share one state. put
 * returns the value it replaced, the iterator's remove deletes the current entry, and a put made
 * after an iterator was created makes that iterator's next call throw
 * ConcurrentModificationException.
 */
package com.cmcm.gl.engine.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public class WeakCacheTest {
    @Test
    public void iteratorWalksAndRemovesEntriesAndFailsOnOutsideChanges() {
        WeakCache<String, Integer> cache = new WeakCache<String, Integer>();
        String a = "a", b = "b";
        cache.put(a, 1);
        cache.put(b, 2);
        // Replacing a's value returns the old 1, so the cache then holds a=3 and b=2 and the
        // loop's sum is 3 + 2 = 5.
        assertEquals(Integer.valueOf(1), cache.put(a, 3));
        int sum = 0;
        for (Iterator<Map.Entry<String, Integer>> it = cache.iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> e = it.next();
            sum += e.getValue();
            if (e.getKey().equals("b")) {
                it.remove();
            }
        }
        assertEquals(5, sum);
        assertEquals(1, cache.size());
        assertNull(cache.get(b));
        // The iterator is taken before the put, so the put counts as a change from outside the
        // iterator.
        Iterator<Map.Entry<String, Integer>> it = cache.iterator();
        cache.put("c", 4);
        try {
            it.next();
            throw new AssertionError("expected a ConcurrentModificationException");
        } catch (ConcurrentModificationException expected) {
        }
    }
}
