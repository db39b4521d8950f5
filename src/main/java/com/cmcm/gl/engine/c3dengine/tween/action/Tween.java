/*
 * Drives one eased animation, one frame per run(). The first run starts the clock and fires the
 * state's start callbacks. Each run turns elapsed milliseconds into a 0..1 fraction and passes it
 * through apply() to the subclass's update and to the state's tick and update callbacks. At the
 * end of a cycle the tween repeats, loops or flips direction for yoyo. Otherwise it marks the
 * state ended and takes itself out through TweenManager.
 */
package com.cmcm.gl.engine.c3dengine.tween.action;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.tween.Ease;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;

/**
 * Runs a TweenState on its target over a duration in milliseconds: each run() is one frame that eases the
 * elapsed part of the duration (scaled by the state's speed), moves the target and reports the value.
 */
public abstract class Tween implements Runnable {
    public boolean removed = false;
    protected final Tweenable target;
    protected final TweenState state;
    private final int duration;
    private Runnable onDone;
    private long startTime = -1;
    /**
     * Cycles still to run after the current one. It starts at state.repeatCount and is counted
     * down only when the state does not loop.
     */
    private int repeatsLeft;
    /**
     * True while the fraction runs from 1 down to 0. It starts as state.reverse and flips at each
     * cycle end when yoyo is set.
     */
    private boolean backward;

    protected Tween(Tweenable target, int duration, TweenState state) {
        this.target = target;
        this.duration = duration;
        this.state = state;
        this.repeatsLeft = state.repeatCount;
        this.backward = state.reverse;
        target.setTweenChild(this);
    }

    public TweenState getState() {
        return state;
    }

    public Runnable getOnDone() {
        return onDone;
    }

    public void setOnDone(Runnable onDone) {
        this.onDone = onDone;
    }

    /** Starts the clock again at the next frame. */
    public void refresh() {
        // A negative start makes the next run() act as a first frame, so onStart and the start
        // action fire again.
        startTime = -1;
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        if (startTime < 0) {
            startTime = now;
            state.onStart();
            if (state.getStartAction() != null) {
                state.getStartAction().run();
            }
        }
        float speed = state.speedSet ? state.speed : 1f;
        // Example: duration 1000 ms, speed 2 and 300 ms elapsed give t = 0.6. A zero or negative
        // duration gives 1 at once, so the tween ends on its first frame.
        float t = duration <= 0 ? 1f : (now - startTime) * speed / duration;
        // A late frame can push t past 1. Clamping keeps that frame exactly on the end value,
        // while the unclamped t still decides that the cycle is over.
        float linear = Math.min(t, 1f);
        apply(backward ? 1f - linear : linear);
        if (t >= 1f) {
            // loop ignores the repeat count. With repeatCount 2 and no loop, the tween runs three
            // cycles in all.
            if (state.loop || repeatsLeft > 0) {
                if (!state.loop) {
                    repeatsLeft--;
                }
                if (state.yoyo) {
                    backward = !backward;
                }
                // The next cycle starts from now, so time that overshot the previous cycle is
                // dropped rather than carried over.
                startTime = now;
            } else {
                end();
            }
        }
    }

    private void apply(float linear) {
        Ease ease = state.getInterpolator();
        // Without an interpolator the progress stays linear.
        float progress = ease != null ? ease.ease(linear) : linear;
        update(progress);
        // onTick gets the uneased fraction. onUpdate gets the eased progress mapped into
        // startValue..endValue when either was set (start 10, end 20, progress 0.25 gives 12.5);
        // otherwise it gets the eased progress itself.
        state.onTick(linear);
        state.onUpdate(state.startSet || state.endSet
                ? state.startValue + (state.endValue - state.startValue) * progress : progress);
    }

    private void end() {
        state.ended = true;
        state.onEnd();
        // If a later tween has since taken the target's slot, only this tween is removed, rather
        // than whatever the target now holds.
        if (target.getTweenChild() == this) {
            TweenManager.removeTweenOf(target);
        } else {
            TweenManager.remove(this);
        }
    }

    protected float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    protected boolean moves() {
        // Exact float comparison: any difference in x or y counts as movement.
        return state.startX != state.endX || state.startY != state.endY;
    }

    /** Moves the target to the eased progress (0 at the start, 1 at the end). */
    protected abstract void update(float progress);
}
