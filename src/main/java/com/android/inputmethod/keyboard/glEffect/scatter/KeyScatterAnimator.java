/*
 * Animates the keys flying in from the keyboard's centre. scatter moves each key, invisible, to
 * the centre. It then starts a 500 ms tween per key on its shared state, delayed by the key's
 * depth. Each tween eases the key back while its colour and alpha brighten, and single-character
 * keys flicker. The shared states are recorded so that isFinished can tell when every tween is
 * done. A tween that finishes while isFinished holds calls the listener.
 */
package com.android.inputmethod.keyboard.glEffect.scatter;

import com.android.inputmethod.keyboard.glEffect.EffectGroup;
import com.android.inputmethod.keyboard.glEffect.KeyboardHost;
import com.android.inputmethod.keyboard.glEffect.sprite.target.KeyEffectTarget;
import com.cmcm.gl.engine.c3dengine.tween.Eases;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.util.TweenList;

import java.util.ArrayList;

public class KeyScatterAnimator {

    /**
     * Shared states animated by the latest scatter call; cleared at its start and read by
     * isFinished.
     */
    private TweenList tweens = new TweenList();

    private KeyboardHost keyboard;

    public KeyScatterAnimator(KeyboardHost keyboard) {
        super();
        this.keyboard = keyboard;
    }

    public void scatter(final ScatterListener listener) {
        // The board must already have a draw state here.
        ArrayList<EffectGroup> keys = keyboard.getView().getBoard().getDrawState().getKeys();
        float kbWidth = keyboard.getView().getBoard().getDrawState().getWidth();
        float kbHeight = keyboard.getView().getBoard().getDrawState().getHeight();
        // With a 1080x600 board the centre is (540, -300, 0), since y grows negative downward.
        final Vector3 center = new Vector3(kbWidth / 2, -kbHeight / 2, 0);
        tweens.clear();

        // Targets of all single-character keys, used as random backgrounds for the flicker.
        final ArrayList<KeyEffectTarget> backgrounds = new ArrayList<KeyEffectTarget>();
        for (EffectGroup key : keys) {
            if(key.getLabel().length() == 1) {
                backgrounds.add(key.getCurrentChild().getTarget());
            }
        }

        for (final EffectGroup key : keys) {
            final Vector3 keyPos = key.getPosition();
            // Offset that puts the key at the centre: a key at (100, -50) on that board gets (440,
            // -250).
            final Vector3 delta = new Vector3(center.x - keyPos.x, center.y - keyPos.y, center.z - keyPos.z);
            key.getOffset().set(delta);
            // Hidden until its tween starts, so delayed keys wait unseen at the centre.
            key.setAlpha(0);
            key.applyTransforms();
            final TweenState tween = new TweenState() {

                // Updates seen by this tween; flicker happens only on even counts.
                int count = 0;

                @Override
                public void onStart() {
                    if(key.getLabel().length() == 1) {
                        key.getCurrentChild().reset();
                    }
                    key.setAlpha(1);
                    key.applyTransforms();
                }

                @Override
                public void onFinish() {
                    if (KeyScatterAnimator.this.isFinished() && listener != null) {
                        listener.onScatterFinished();
                    }
                }

                @Override
                public void onUpdate(float progress) {
                    // At eased progress 0.25, a (440, -250) delta shrinks to (330, -187.5).
                    float leftProgress = 1 - progress;
                    key.getOffset().set(delta.x * leftProgress, delta.y * leftProgress, delta.z * leftProgress);
                    key.getColor().set(progress, progress, progress);
                    key.setAlpha(progress);
                    // single-character keys flicker with a random alpha and background on every other frame
                    if(key.getLabel().length() == 1 && count%2 == 0) {
                        key.setAlpha((float) Math.random());
                        // Index lies in [0, size). The list holds at least one entry here because
                        // a key with a one-character label added its target to it.
                        int i = (int) (Math.random() * backgrounds.size());
                        key.getCurrentChild().setBackground(backgrounds.get(i));
                    }
                    key.applyTransforms();
                    ++count;
                }
            };
            tween.setInterpolator(Eases.QUAD_OUT);
            // Delay grows with depth: with height 600, a key at y = -300 waits 150 ms and one at
            // -600 waits 300 ms.
            tween.setDelay((int) Math.abs(keyPos.y / kbHeight * 300));
            // A running tween on the key's state is dropped first, so a new scatter restarts it.
            TweenManager.removeTweenOf(key.getSharedState());
            TweenManager.startTween(key.getSharedState(), 500, tween);
            tweens.add(key.getSharedState());
        }
    }

    /**
     * Also true before any scatter, or when the board had no keys.
     */
    public boolean isFinished() {
        for(Tweenable t:tweens) {
            if(t != null && t.getTweenChild() != null)
                return false;
        }
        return true;
    }
}
