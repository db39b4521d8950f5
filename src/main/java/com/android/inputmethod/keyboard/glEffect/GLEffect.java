/*
 * Holds a theme's layers and a one-second 0-to-1 animator, and turns the layers into a SpriteGroup
 * once a target view is set. The view is handed this effect, so its touches come back through
 * dispatchTouch and its drawing includes the sprites. Each keyboard touch starts the animator
 * again, and every animation frame invalidates the target view.
 */
package com.android.inputmethod.keyboard.glEffect;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.theme.Layer;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.elbelix.render.FloatFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题的GL特效：绘制在目标view上，每次触摸键盘时重新播放动画；主题的图层作为sprite，目标view收到的触摸交给它们
 */
public class GLEffect implements EffectHost {
    /**
     * Duration in milliseconds, so one run lasts 1000 ms.
     */
    private static final long ANIMATION_DURATION = 1000;

    private final ValueAnimator animation = ValueAnimator.ofFloat(0f, 1f);
    private final List<FloatFilter> filterQueue = new ArrayList<FloatFilter>();
    private GLEffectView targetView;
    private SpriteGroup sprites;
    private ThemeAssets theme;
    private ArrayList<Layer> layers;

    public GLEffect() {
        animation.setDuration(ANIMATION_DURATION);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                if (targetView != null) {
                    // Animation frames that arrive before setTargetView has run find no view and
                    // are skipped.
                    targetView.invalidate();
                }
            }
        });
    }

    public GLEffect(ThemeAssets theme, ArrayList<Layer> layers) {
        // this() sets the duration and the update listener before the theme and layers are stored.
        this();
        this.theme = theme;
        this.layers = layers;
    }

    /** Sets the view the effect renders into; the theme's layers become sprites once it has one. */
    public void setTargetView(GLEffectView targetView) {
        this.targetView = targetView;
        // The view keeps this effect, so its onTouchEvent and dispatchDraw can reach the sprites;
        // a null view throws here.
        targetView.setEffect(this);
        // Sprites are built at most once. A later target keeps the group made for the first one,
        // and the no-argument constructor leaves layers null, so no sprites are ever built.
        if (sprites == null && layers != null) {
            sprites = new SpriteGroup(this, theme, layers);
        }
    }

    /**
     * @return the view the effect renders into, null before a target is set
     */
    public GLEffectView getRenderer() {
        return targetView;
    }

    public List<FloatFilter> getFilterQueue() {
        return filterQueue;
    }

    public SpriteGroup getSprites() {
        return sprites;
    }

    public ValueAnimator getAnimation() {
        return animation;
    }

    public void onKeyboardTouch() {
        animation.start();
    }

    /** Hands a touch to the sprites; touches above the keyboard's strip height are on the suggestion strip. */
    public void dispatchTouch(MotionEvent event) {
        if (sprites != null) {
            // The flag is a strict comparison: with a 40-pixel strip, y 30 passes true and y 40
            // passes false.
            sprites.dispatchTouch(event, event.getY() < KeyboardBaseHolder.getBase().getStripHeight());
        }
    }
}
