/*
 * Orders DepthItem objects by ascending depth, treating a null item as depth 0.
 */
package com.elbelix.render.engine.node;

import java.util.Comparator;

class DepthComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDepth((DepthItem) lhs, (DepthItem) rhs);
    }

    public int compareDepth(DepthItem lhs, DepthItem rhs) {
        int value = lhs != null ? lhs.depth : 0;
        return value - (rhs != null ? rhs.depth : 0);
    }
}
