/*
 * Holds the preview keyboard. It tells the current theme's GL effect about each touch event before
 * normal dispatch. Its size is the keyboard size from KeyboardSizeUtils plus padding, and its
 * height also includes the suggestion strip child.
 */
package com.lantavel.preview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.utils.KeyboardSizeUtils;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeManager;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.widget.GLRelativeLayout;
import com.lantavel.preview.ResourceIds;

/**
 * 键盘容器
 */
public class KeyboardGroup extends GLRelativeLayout {
    public KeyboardGroup(Context context) {
        super(context);
    }

    public KeyboardGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * MotionEvent对象是通过采集触摸屏数据之后生成的，而dispatchTouchEvent是用于事件传递的一个函数
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 每次触摸都通知当前主题的GL特效
         */
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        // A missing theme or effect skips the notification, but the event is still dispatched.
        if (theme != null) {
            GLEffect glEffect = theme.getEffect();
            if (glEffect != null) glEffect.onKeyboardTouch();
        }
        // Runs for every MotionEvent, so the effect hears moves and ups as well as downs.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 对该布局容器中的view进行测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, so the suggestion strip's measured height read below is
        // current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 宽度为键盘宽度加左右内边距
         */
        int measuredWidth = KeyboardSizeUtils.getKeyboardWidth(getContext().getResources()) + getPaddingLeft();
        int measuredHeight = 0;
        try {
            measuredWidth += getPaddingRight();
            /**
             * 高度从建议栏的高度开始计算
             */
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final GLView view = getChildAt(i);
                // Only the first child with the strip id counts; with none, the strip adds 0.
                if (view.getId() == ResourceIds.suggestion_strip_view_group) {
                    measuredHeight = view.getMeasuredHeight();
                    break;
                }
            }
        } catch (Exception e) {
            // On failure the size set by super.onMeasure is kept.
            return;
        }
        // For example, a 120px strip, a 600px keyboard and 8px top and bottom padding give 736.
        measuredHeight += getKeyboardHeightWithPadding();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public int getKeyboardHeightWithPadding() {
        // Keyboard height plus vertical padding, without the suggestion strip.
        return KeyboardSizeUtils.getKeyboardHeight(getContext().getResources()) + getPaddingTop() + getPaddingBottom();
    }
}
