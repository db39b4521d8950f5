/*
 * Produces random floats from a base plus a uniform offset in [0, range), with an optional random
 * sign.
 */
package com.cmcm.gl.engine.c3dengine.particle;

public class RandomValue {
    
    RangeData data = new RangeData();
    
    public RandomValue() {
        this(0f, 0f, false);
    }

    public RandomValue(float base, float range, boolean symmetric) {
        data.base = base;
        data.range = range;
        data.symmetric = symmetric;
    }
    
    public float nextValue() {
        // With symmetric set, the sign is applied after the offset is added, so the whole value is
        // negated. For example, base 2 and range 3 give results in [2, 5) or (-5, -2].
        float v = data.base + (float) (Math.random() * data.range);
        if(data.symmetric) {
            float d = Math.random() > 0.5 ? 1: -1;
            return d * v;
        }
        return v;
    }

    public void setBase(float base) {
        data.base = base;
    }

    public void setSymmetric(boolean symmetric) {
        data.symmetric = symmetric;
    }

    public void setRange(float range) {
        data.range = range;
    }
}
