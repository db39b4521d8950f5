/*
 * A preview background view that ignores the size it is offered and always takes its parent's
 * measured width and height. updateBackground has an empty body, so calls to it on this view do
 * nothing.
 */
package com.lantavel.preview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.inputmethod.keyboard.glEffect.view.GLBackgroundView;
import com.cmcm.gl.widget.GLRelativeLayout;

/**
 * 控制预览界面背景的view
 */
public class GLFakeBackgroundView extends GLBackgroundView {
    public GLFakeBackgroundView(Context context) {
        super(context);
    }

    public GLFakeBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLFakeBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GLFakeBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view must be attached to a GLRelativeLayout; any other parent makes this cast throw.
        GLRelativeLayout parent = (GLRelativeLayout) getParent();
        /**
         * 获取父容器的宽和高
         */
        int parentWidth = parent.getMeasuredWidth();
        // These are the parent's values from its last completed measure, since the parent sets its
        // own size only after measuring its children.
        int parentHeight = parent.getMeasuredHeight();
        /**
         * 预览背景的长宽设置为和父容器相同
         */
        setMeasuredDimension(parentWidth, parentHeight);
    }
    @Override
    public void updateBackground() {
    }
}
