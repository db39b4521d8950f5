/*
 * Final class for the preview package, declared with no members.
 */
package com.lantavel.preview;

public final class PreviewUtils {

}
