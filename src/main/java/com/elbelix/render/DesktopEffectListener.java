package com.elbelix.render;

/** Told when a desktop (screen switch) effect starts and stops. */
public abstract class DesktopEffectListener extends Lifecycle {
}
