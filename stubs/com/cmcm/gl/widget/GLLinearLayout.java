package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmcm.gl.view.GLViewGroup;

/**
 * Stand-in for the GL toolkit's linear layout: each child added is placed after the previous one,
 * to its right or below it as the orientation says.
 */
public class GLLinearLayout extends GLViewGroup {
    private int orientation = LinearLayout.HORIZONTAL;

    public GLLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int count = getChildCount();
        if (count > 0 && index < 0 && params instanceof RelativeLayout.LayoutParams) {
            View last = getChildAt(count - 1);
            if (last.getId() == View.NO_ID) {
                last.setId(View.generateViewId());
            }
            ((RelativeLayout.LayoutParams) params).addRule(
                    orientation == LinearLayout.HORIZONTAL ? RelativeLayout.RIGHT_OF : RelativeLayout.BELOW,
                    last.getId());
        }
        super.addView(child, index, params);
    }
}
