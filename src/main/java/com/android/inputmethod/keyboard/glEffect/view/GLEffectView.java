package com.android.inputmethod.keyboard.glEffect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.cmcm.gl.view.GLView;

/**
 * 绘制GL特效的view，特效按offsetY在竖直方向偏移
 */
public class GLEffectView extends GLView {
    private int offsetY;

    public GLEffectView(Context context) {
        super(context);
    }

    public GLEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GLEffectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.translate(0, offsetY);
        super.dispatchDraw(canvas);
    }
}
