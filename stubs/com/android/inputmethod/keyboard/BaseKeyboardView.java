package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.cmcm.gl.view.GLView;

/**
 * Stand-in for the host keyboard's keyboard view: draws its keyboard's keys and presses keys for the demo,
 * each after its delay, telling its action listener.
 */
public class BaseKeyboardView extends GLView {
    private static final long KEY_RELEASE_DELAY = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Keyboard keyboard;
    private KeyboardActionListener listener;

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboard(Keyboard keyboard) {
        this.keyboard = keyboard;
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setPreviewMode(boolean previewMode) {
    }

    public void setDemoMode(boolean demoMode) {
    }

    public void configureEffects(boolean keyPreview, boolean keyPressEffect, boolean glEffect) {
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.listener = listener;
    }

    /** Presses {@code key} after {@code delay} ms, types it and releases it shortly after. */
    public void performKeyPress(final Key key, long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                key.setPressed(true);
                invalidate();
                if (listener != null) {
                    listener.onCodeInput(key.getCode(), key.getX() + key.getWidth() / 2,
                            key.getY() + key.getHeight() / 2);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        key.setPressed(false);
                        invalidate();
                    }
                }, KEY_RELEASE_DELAY);
            }
        }, delay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(keyboard.width + getPaddingLeft() + getPaddingRight(),
                keyboard.height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (keyboard == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (Key key : keyboard.getKeys()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(key.isPressed() ? 0xFF5A6E8C : 0xFF2B2F36);
            canvas.drawRect(key.getX() + 2, key.getY() + 2, key.getX() + key.getWidth() - 2,
                    key.getY() + key.getHeight() - 2, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(key.getHeight() * 0.4f);
            canvas.drawText(key.getLabel(), key.getX() + key.getWidth() / 2f,
                    key.getY() + key.getHeight() * 0.65f, paint);
        }
    }
}
