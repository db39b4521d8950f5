package com.android.inputmethod.keyboard.glEffect;

import android.animation.ValueAnimator;

import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;

/**
 * 主题的GL特效：绘制在目标view上，每次触摸键盘时重新播放动画
 */
public class GLEffect {
    private static final long ANIMATION_DURATION = 1000;

    private final ValueAnimator animation = ValueAnimator.ofFloat(0f, 1f);
    private GLEffectView targetView;

    public GLEffect() {
        animation.setDuration(ANIMATION_DURATION);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                if (targetView != null) {
                    targetView.invalidate();
                }
            }
        });
    }

    public void setTargetView(GLEffectView targetView) {
        this.targetView = targetView;
    }

    /**
     * @return the view the effect renders into, null before a target is set
     */
    public GLEffectView getRenderer() {
        return targetView;
    }

    public ValueAnimator getAnimation() {
        return animation;
    }

    public void onKeyboardTouch() {
        animation.start();
    }
}
