/*
 * Hash-chain entry that holds its key weakly, registered with a ReferenceQueue, and its value
 * strongly; next links entries in the same bucket.
 */
package com.cmcm.gl.engine.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;

final class WeakEntry<K, V> extends WeakReference<K> implements Map.Entry<K, V> {
    /**
     * Marks a key that was null from the start, since get() also returns null once a key is
     * collected.
     */
    boolean keyNull;
    int hash;
    V value;
    WeakEntry<K, V> next;

    WeakEntry(K key, V value, ReferenceQueue<K> queue) {
        super(key, queue);
        keyNull = key == null;
        // The hash is fixed at construction so the entry can still be found after its key is
        // cleared.
        hash = (keyNull ? 0 : key.hashCode());
        this.value = value;
    }

    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            K key = super.get();
            result = (key == null ? key == entry.getKey() : key.equals(entry.getKey()))
                    && (value == null ? value == entry.getValue() : value
                            .equals(entry.getValue()));
        }
        return result;
    }

    public K getKey() {
        return super.get();
    }

    public V getValue() {
        return value;
    }

    public int hashCode() {
        // Adds the value's hash to the key hash; for example, 3 and 4 give 7.
        return hash + (value == null ? 0 : value.hashCode());
    }

    public V setValue(V object) {
        V result = value;
        value = object;
        return result;
    }

    public String toString() {
        return super.get() + "=" + value;
    }
}
