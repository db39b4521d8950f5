/*
 * Turns a map entry into the element an EntryIterator returns.
 */
package com.cmcm.gl.engine.cache;

import java.util.Map;

interface EntryExtractor<R, K, V> {
    R extract(Map.Entry<K, V> entry);
}
