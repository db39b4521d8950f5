/*
 * Abstract filter that rewrites a float array in place, with a public channel count.
 */
package com.elbelix.render;

public abstract class FloatFilter {
	public int channels;
	public abstract void apply(float[] mutable);
}
