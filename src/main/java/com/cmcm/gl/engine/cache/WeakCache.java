/*
 * Stores values in a chained hash table of 16 buckets. Each entry holds its key through a weak
 * reference registered with a reference queue. get, put, size and iterator first drain that queue
 * and unlink each entry whose key the collector has cleared, so size counts only entries not yet
 * seen cleared. A null key is stored with hash 0 and matched through the entry's keyNull flag. put
 * never resizes the table, and modCount changes on every insert and removal.
 */
package com.cmcm.gl.engine.cache;

import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.Map;

/** A hash map whose keys are held weakly: an entry goes once its key is collected. */
public class WeakCache<K, V> implements Iterable<Map.Entry<K, V>> {
    WeakEntry<K, V>[] table;
    int modCount;
    private int size;
    private final ReferenceQueue<K> queue = new ReferenceQueue<K>();

    @SuppressWarnings("unchecked")
    public WeakCache() {
        table = new WeakEntry[16];
    }

    private int indexOf(int hash) {
        // Masking the sign bit keeps the index non-negative. For example, hash -17 becomes
        // 2147483631, which is 15 mod 16.
        return (hash & 0x7fffffff) % table.length;
    }

    public V get(K key) {
        expunge();
        int hash = key == null ? 0 : key.hashCode();
        for (WeakEntry<K, V> e = table[indexOf(hash)]; e != null; e = e.next) {
            // The hash is checked before the costlier equals. A null key matches only entries
            // flagged keyNull.
            if (e.hash == hash && (key == null ? e.keyNull : key.equals(e.get()))) {
                return e.value;
            }
        }
        return null;
    }

    public V put(K key, V value) {
        expunge();
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(hash);
        for (WeakEntry<K, V> e = table[index]; e != null; e = e.next) {
            if (e.hash == hash && (key == null ? e.keyNull : key.equals(e.get()))) {
                // An existing key keeps its entry; only the value changes, so size and modCount
                // stay the same.
                return e.setValue(value);
            }
        }
        // New entries go at the head of their bucket's chain.
        WeakEntry<K, V> entry = new WeakEntry<K, V>(key, value, queue);
        entry.next = table[index];
        table[index] = entry;
        size++;
        modCount++;
        return null;
    }

    public int size() {
        expunge();
        return size;
    }

    void removeEntry(WeakEntry<K, V> entry) {
        int index = indexOf(entry.hash);
        WeakEntry<K, V> prev = null;
        // Entries are matched by identity. An entry no longer in its chain is not found, so size
        // is never counted down twice for it.
        for (WeakEntry<K, V> e = table[index]; e != null; prev = e, e = e.next) {
            if (e == entry) {
                if (prev == null) {
                    table[index] = e.next;
                } else {
                    prev.next = e.next;
                }
                size--;
                modCount++;
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void expunge() {
        Object ref;
        // poll never blocks; it returns null once no cleared reference is waiting.
        while ((ref = queue.poll()) != null) {
            removeEntry((WeakEntry<K, V>) ref);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry<K, V>> iterator() {
        expunge();
        return new EntryIterator<Map.Entry<K, V>>(this, new EntryExtractor<Map.Entry<K, V>, K, V>() {
            @Override
            public Map.Entry<K, V> extract(Map.Entry<K, V> entry) {
                return entry;
            }
        });
    }
}
