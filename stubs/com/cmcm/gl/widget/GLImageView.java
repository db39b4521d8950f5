package com.cmcm.gl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.cmcm.gl.view.GLView;

/**
 * Stand-in for the GL toolkit's image view: draws its drawable with a canvas, stretched (FIT_XY) or at its own
 * size (MATRIX).
 */
public class GLImageView extends GLView {

    public enum ScaleType {
        MATRIX, FIT_XY
    }

    private Drawable drawable;
    private ScaleType scaleType = ScaleType.FIT_XY;

    public GLImageView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        drawable = resId == 0 ? null : getContext().getDrawable(resId);
        requestLayout();
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        if (drawable != null) {
            w += Math.max(drawable.getIntrinsicWidth(), 0);
            h += Math.max(drawable.getIntrinsicHeight(), 0);
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (scaleType == ScaleType.FIT_XY) {
            drawable.setBounds(left, top, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        } else {
            drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        }
        drawable.draw(canvas);
    }
}
