/*
 * Draws a framebuffer texture as a quad centred on the keyboard, and fades the key sprites back
 * in. The draw callback binds the framebuffer id it receives to the quad, re-centres the quad when
 * the frame size changes, then draws it with the node's matrix and alpha. fadeIn resets the quad
 * to zero scale and alpha and starts a 600 ms tween on it. It then runs a second tween, delayed
 * 500 ms, that raises the alpha of every key target from 0.
 */
package com.android.inputmethod.keyboard.glEffect.scatter;

import android.view.View;

import com.android.inputmethod.keyboard.glEffect.KeyboardHost;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchEffect;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.text.TexturedQuad;
import com.cmcm.gl.engine.c3dengine.tween.Eases;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;
import com.cmcm.gl.engine.c3dengine.tween.holder.DummyTween;
import com.cmcm.gl.engine.texture.Texture;
import com.cmcm.gl.engine.command.draw.DrawInfo;
import com.cmcm.gl.engine.render.MatrixState;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.callbacks.HardwareDrawCallback;

import java.util.ArrayList;

public class KeyFadeEffect {

    /**
     * Quad whose texture id is replaced by the framebuffer id on each hardware draw.
     */
    final TexturedQuad fadeView;

    /**
     * Reads fadeView when it runs, not when it is created, so fadeView can be assigned after this
     * callback in the constructor.
     */
    private HardwareDrawCallback drawCallback;

    KeyboardHost keyboard;

    GLView view;

    public KeyFadeEffect(KeyboardHost keyboard) {
        super();
        this.keyboard = keyboard;
        
        drawCallback = new HardwareDrawCallback() {

            @Override
            public void onHardwareDraw(DrawInfo viewNode, int fbo, int width, int height) {
                // Node alpha is scaled by 255, so an alpha of 0.5 passes 127.5.
                MatrixState.setTransform(viewNode.matrix, 255 * viewNode.alpha);
                fadeView.texture().setId(fbo);
                // Geometry is recomputed only when resize returns true, so a frame that keeps its
                // size skips the re-centring.
                if (fadeView.resize(width, height)) {
                	float kbWidth, kbHeight;
                	// Without a draw state the keyboard size counts as zero, so the quad is
                	// centred on the frame alone.
                	if(KeyFadeEffect.this.keyboard.getView().getBoard().getDrawState() == null) {
                		kbWidth = 0;
                		kbHeight = 0;
                	} else {
                		kbWidth = KeyFadeEffect.this.keyboard.getView().getBoard().getDrawState().getWidth();
                        kbHeight = KeyFadeEffect.this.keyboard.getView().getBoard().getDrawState().getHeight();
                	}
                    // With a 1080x800 frame and a 1080x600 keyboard, the points move by (0, -100)
                    // and the quad is placed at (540, -300).
                    fadeView.moveAllPoints(width / 2.0f - kbWidth / 2, -height / 2.0f + kbHeight / 2, 0);
                    fadeView.position().set(kbWidth / 2, -kbHeight / 2, 0);
                }

                fadeView.prepare(null);
                fadeView.dispatchDraw();
            }
        };

        fadeView = new TexturedQuad(0, 0);
        fadeView.flipVerticalUV();
        fadeView.texture(new Texture(0, false));
    }

    /**
     * Sets one alpha on the target of every child of the holder, reading the child list fresh on
     * each call.
     */
    final void setKeysAlpha(float alpha) {
        ArrayList<TouchEffect> keys = keyboard.getView().getHolder().getChildren();
        for (int i = 0; i < keys.size(); i++) {
            keys.get(i).getTarget().alpha(alpha);
        }
    }

    public void fadeIn() {
        // Does nothing while the view has no holder, since setKeysAlpha walks the holder's
        // children.
        if(keyboard.getView().getHolder() != null) {
            fadeView.scale().set(0, 0, 0);
            fadeView.alpha(0);
            TweenState tween = new TweenState() {

                @Override
                public void onStart() {
                    // The layer change is posted to the engine rather than made inside the tween
                    // callback.
                    Engine.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            if(view != null) {
                                view.setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                        }
                    });
                }

                @Override
                public void onUpdate(float value) {

                }
            };
            tween.setRepeat(255);
            tween.setEndValue(1);
            tween.setStartValue(1);
            tween.setSpeed(1);
            tween.setInterpolator(Eases.QUAD_OUT);

            // Dropping earlier tweens on the quad keeps repeated fadeIn calls from stacking
            // animations on it.
            TweenManager.removeTweenOf(fadeView);
            TweenManager.startTween(fadeView, 600, tween);

            // Keys start invisible, then rise over 500 ms after a 500 ms delay; progress 0.5 sets
            // alpha 127.5.
            setKeysAlpha(0);
            tween = new TweenState() {
                @Override
                public void onUpdate(float progress) {
                    setKeysAlpha(255 * progress);
                }
            };
            tween.setDelay(500);
            // DummyTween is only a target, so this tween carries timing without moving a real
            // object.
            TweenManager.startTween(new DummyTween(), 500, tween);
        }
    }
}
