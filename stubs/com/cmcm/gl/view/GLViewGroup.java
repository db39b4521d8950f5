package com.cmcm.gl.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the GL UI toolkit's view group: a {@link GLView} that holds other GL views.
 */
public class GLViewGroup extends GLView {

    public GLViewGroup(Context context) {
        super(context);
    }

    public GLViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
