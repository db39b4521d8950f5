/*
 * Plain settings for key previews, plus helpers that build scale animators for a view. applyTo
 * copies only textColor to the preview view.
 */
package com.android.inputmethod.keyboard.preview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 按键预览的设置：大小（0宽度为按内容测量）、贴键盘边缘时的位置、竖直偏移、背景、文字颜色，以及显示和消失的动画
 */
public class PreviewConfig {
    public int previewWidth;
    public int previewHeight;
    public int leftEdgeX;
    public int rightEdgeOffset;
    public int offsetY;
    public Drawable background;
    /**
     * Opaque white by default.
     */
    public int textColor = 0xFFFFFFFF;
    /**
     * Durations are in milliseconds.
     */
    public long showDuration = 50;
    public long dismissDuration = 70;

    public void applyTo(KeyPreviewView view) {
        view.setLabelColor(textColor);
    }

    public Animator createShowAnimator(View view) {
        return scale(view, 0.5f, 1f, showDuration);
    }

    public Animator createDismissAnimator(View view) {
        return scale(view, 1f, 0f, dismissDuration);
    }

    /**
     * Both axes run together for the same duration. Show scales X and Y from 0.5 to 1 over 50 ms,
     * and dismiss scales them from 1 to 0 over 70 ms.
     */
    private static Animator scale(View view, float from, float to, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to));
        set.setDuration(duration);
        return set;
    }
}
