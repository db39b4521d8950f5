/*
 * Abstract pair of start and stop callbacks for subclasses to implement.
 */
package com.elbelix.render;

public abstract class Lifecycle {
	public abstract void onStart();
	
	
	public abstract void onStop();
}
