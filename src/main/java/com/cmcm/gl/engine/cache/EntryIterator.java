/*
 * Fail-fast iterator over a WeakCache hash table that walks each bucket's WeakEntry chain and
 * skips entries whose weak key has been collected; an extractor turns each surviving entry into
 * the returned element.
 */
package com.cmcm.gl.engine.cache;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

class EntryIterator<R> implements Iterator<R> {
    final WeakCache cache;
    final EntryExtractor extractor;
    private int index;
    /**
     * Strong reference to the pending key, so it cannot be collected between hasNext and next.
     */
    private Object nextValue;
    private WeakEntry nextEntry;
    private WeakEntry lastReturned;
    private int expectedModCount;

    EntryIterator(WeakCache cache, EntryExtractor extractor) {
        this.cache = cache;
        this.index = 0;
        this.extractor = extractor;
        this.expectedModCount = cache.modCount;
    }

    // Skips entries whose key has already been collected
    public boolean hasNext() {
        boolean result = true;
        // Rescans when nothing is pending, or when next has just advanced along a chain and the
        // new entry has not been checked yet.
        if (nextEntry == null || (nextValue == null && !nextEntry.keyNull)) {
            for (;;) {
                if (nextEntry == null) {
                    while ((index < cache.table.length)
                            && ((nextEntry = cache.table[index++]) == null))
                        continue;
                    if (nextEntry == null)
                        return false;
                }
                if ((nextValue = nextEntry.get()) != null || nextEntry.keyNull) {
                    break;
                } else {
                    // Example: in bucket A->B->null, if B's key is cleared the walk moves past B
                    // and then on to later table slots.
                    nextEntry = nextEntry.next;
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public R next() {
        if (expectedModCount != cache.modCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastReturned = nextEntry;
        nextEntry = nextEntry.next;
        R result = (R) extractor.extract(lastReturned);
        nextValue = null;
        return result;
    }

    public void remove() {
        if (expectedModCount != cache.modCount) {
            throw new ConcurrentModificationException();
        }
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        cache.removeEntry(lastReturned);
        lastReturned = null;
        // Assumes removeEntry raises modCount by one, so later calls still pass the check.
        expectedModCount++;
    }
}
