/*
 * Pairs a show animator and a dismiss animator for one preview. Starting either one cancels the
 * other first, so the two never drive the view at the same time.
 */
package com.android.inputmethod.keyboard.preview;

import android.animation.Animator;

/**
 * 一个按键预览的显示和消失动画：开始一个时停下另一个
 */
public class KeyPreviewAnimators {
    private final Animator showAnimator;
    private final Animator dismissAnimator;

    public KeyPreviewAnimators(Animator showAnimator, Animator dismissAnimator) {
        this.showAnimator = showAnimator;
        this.dismissAnimator = dismissAnimator;
    }

    public void startShow() {
        dismissAnimator.cancel();
        showAnimator.start();
    }

    public void startDismiss() {
        showAnimator.cancel();
        dismissAnimator.start();
    }
}
