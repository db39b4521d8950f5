/*
 * Declares an empty final class with no fields or methods.
 */
package com.cmcm.keyboard.attr;

public final class Placeholder {
}
