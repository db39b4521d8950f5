/*
 * Draws a key's label enlarged in a GL view. bind copies the label, sizes the text from the key
 * height and applies the anchor padding. setBackgroundState adds drawable states for more keys and
 * edge alignment. Measuring and drawing use the same font metrics, so the view fits one centred
 * line of text.
 */
package com.android.inputmethod.keyboard.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.android.inputmethod.keyboard.Key;
import com.cmcm.gl.view.GLView;

/**
 * 按键预览：按键上方放大显示的字；背景状态表示是否有更多按键（expanded）以及贴着键盘左边（first）或右边（last）
 */
public class KeyPreviewView extends GLView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";
    private boolean hasMoreKeys;
    private int align;

    public KeyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void bind(Key key, PreviewAnchor anchor, PreviewLayoutInfo layout, PreviewConfig config) {
        label = key.getLabel();
        // Text size scales with the key: a labelRatio of 0.5 on a 100 px key gives 50 px text.
        paint.setTextSize(layout.labelRatio * key.getHeight());
        setPadding(anchor.padding, anchor.padding, anchor.padding, anchor.padding);
    }

    public void setLabelColor(int color) {
        paint.setColor(color);
    }

    public String getLabel() {
        return label;
    }

    public void setBackgroundState(boolean hasMoreKeys, int align) {
        this.hasMoreKeys = hasMoreKeys;
        this.align = align;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because at most two states are merged below.
        int[] state = super.onCreateDrawableState(extraSpace + 2);
        if (hasMoreKeys) {
            mergeDrawableStates(state, new int[] { android.R.attr.state_expanded });
        }
        if (align != 0) {
            // Align 1 adds state_first; any other non-zero value adds state_last.
            mergeDrawableStates(state, new int[] { align == 1 ? android.R.attr.state_first : android.R.attr.state_last });
        }
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        setMeasuredDimension((int) Math.ceil(paint.measureText(label)) + getPaddingLeft() + getPaddingRight(),
                (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline centres the ascent-to-descent box: with ascent -40, descent 10 and height
        // 60 it is (60+40-10)/2 = 45.
        canvas.drawText(label, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, paint);
    }
}
