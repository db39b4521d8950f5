/*
 * Holds five animation ids; the two set in the static block are read at run time, and the other
 * three are inlined by javac.
 */
package com.cmcm.keyboard.attr;

/**
 * <p>R.anim</p>
 */
public final class AnimResources {
	public static final int key_preview_dismiss;
	public static final int key_preview_show_up;
	public static final int keyboard_show_anim = 2130968597;
	public static final int key_pressed_anim = 2130968590;
	public static final int language_on_spacebar_fadeout = 2130968602;

	static {
		key_preview_dismiss = 2130968591;
		key_preview_show_up = 2130968594;
	}
}
