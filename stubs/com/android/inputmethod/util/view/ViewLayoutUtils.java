package com.android.inputmethod.util.view;

import android.view.View;
import android.view.ViewGroup;

import com.cmcm.gl.widget.GLRelativeLayout;

/**
 * Stand-in for the host keyboard's view placement helper: views placed at a point of their parent by margins.
 */
public final class ViewLayoutUtils {

    public static ViewGroup.MarginLayoutParams newLayoutParams(ViewGroup parent, int width, int height) {
        return new GLRelativeLayout.LayoutParams(width, height);
    }

    public static void placeViewAt(View view, int x, int y, int width, int height) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.setMargins(x, y, 0, 0);
        view.setLayoutParams(lp);
    }
}
