/*
 * Declares an empty public class with no fields or methods.
 */
package com.cmcm.gl.engine.cache;

public class CacheUtil {
}
