package com.elbelix.render.input;

/** Whether any script listens to touch moves; moves are only handed on when one does. */
public class TouchFlags {
	public static boolean moveEnabled;
}
