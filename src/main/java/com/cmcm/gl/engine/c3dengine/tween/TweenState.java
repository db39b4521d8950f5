/*
 * Carries the parameters and callbacks of one tween. The setters for start, end, speed, repeat and
 * delay also set a matching flag, so readers can tell an explicit zero from an unset value.
 * Writing the public fields directly leaves those flags untouched. Empty hooks for ticks, start,
 * end, finish and updates are left for subclasses to override.
 */
package com.cmcm.gl.engine.c3dengine.tween;

public class TweenState {

    public float startX;
    public float startY;
    public float endX;
    public float endY;

    /**
     * Passed as the posted start delay in TweenManager.startTween, which uses it only when
     * delaySet is true.
     */
    public int delay;

    public boolean ended = false;

    public boolean reverse = false;
    public boolean yoyo = false;
    public boolean loop = false;

    /**
     * Runs the onFinish hook first, then finishAction if one is held; TweenManager.removeTweenOf
     * calls this when cancelling a tween.
     */
    protected void finish() {
        onFinish();
        if (finishAction != null) {
            finishAction.run();
        }
    }

    private Runnable finishAction;

    private Runnable startAction;

    public int repeatCount;

    private Ease interpolator;

    public float scale;

    public float pivot;

    public float speed;

    public boolean relative = false;

    public boolean snap = false;

    private Object tag;

    public float endValue;

    public void setEndValue(float v) {
        endSet = true;
        endValue = v;
    }

    public float startValue;

    public void setStartValue(float v) {
        startSet = true;
        startValue = v;
    }

    public boolean endSet = false;
    public boolean startSet = false;

    public void setSpeed(float s) {
        speedSet = true;
        this.speed = s;
    }

    public boolean speedSet = false;
    public boolean repeatSet = false;
    public boolean delaySet = false;

    public void setRepeat(int i) {
        repeatSet = true;
        repeatCount = i;
    }


    public void setInterpolator(Ease e) {
        interpolator = e;
    }

    public void setTag(Object o) {
        tag = o;
    }


    public Ease getInterpolator() {
        return interpolator;
    }

    public void setDelay(int d) {
        delaySet = true;
        delay = d;
    }

    public Runnable getStartAction() {
        return this.startAction;
    }

    public void onTick(float progress) {
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public void onFinish() {
    }

    public void onUpdate(float value) {
    }

}
