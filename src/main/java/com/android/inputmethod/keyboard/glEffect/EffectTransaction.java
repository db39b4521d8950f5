/*
 * Wraps one change that was counted by GLEffectView.beginTransaction. commit passes true to the
 * view's endTransaction, and cancel passes false.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;

/**
 * 特效view上的一次修改：提交后view重绘一次，取消则不重绘；只结束一次
 */
public class EffectTransaction {
    private final GLEffectView view;
    private boolean done;

    public EffectTransaction(GLEffectView view) {
        this.view = view;
    }

    public void commit() {
        end(true);
    }

    public void cancel() {
        end(false);
    }

    private void end(boolean changed) {
        // The done flag makes any later commit or cancel do nothing, so the view's open count
        // drops only once per transaction.
        if (!done) {
            done = true;
            view.endTransaction(changed);
        }
    }
}
