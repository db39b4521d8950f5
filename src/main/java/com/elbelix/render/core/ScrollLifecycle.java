package com.elbelix.render.core;

import com.elbelix.render.Lifecycle;

/** Told when the desktop starts and stops scrolling. */
public abstract class ScrollLifecycle extends Lifecycle {
}
