/*
 * Scene node that draws a gesture trail sprite sized to the view. The sprite loads through a
 * runnable posted to the keyboard base. Inside a renderer transaction, the load result decides
 * whether to cancel the host's scatter, flush the renderer, and commit or cancel. dispatchDraw
 * projects the node's origin, passes the pixel offset to ScreenMetrics and draws the sprite.
 * release disposes the sprite 300 ms later and clears the field, so draw, prepare, clear and stop
 * then do nothing.
 */
package com.android.inputmethod.keyboard.glEffect.view;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.android.inputmethod.keyboard.glEffect.EffectTransaction;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.ScatterHost;
import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;
import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.cmcm.gl.engine.render.MatrixState;
import com.cmcm.gl.engine.render.Transform;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.elbelix.render.TrailSprite;
import com.gesture.trail.core.config.FileHelper;
import com.gesture.trail.core.config.ScreenMetrics;

import java.io.File;

public class TrailEffectView extends GlSceneNode {
    /**
     * Homogeneous origin of the node, multiplied by the model matrix into worldPosition on each
     * draw.
     */
    private final float[] localPosition = new float[] { 0, 0, 0, 1 };
    private float[] worldPosition = new float[] { 0, 0, 0, 1 };
    /**
     * Filled from GL_VIEWPORT as x, y, width, height; only index 3, the height, is used.
     */
    private int[] viewport = new int[4];
    /**
     * Set by release; a load still running then disposes its sprite when it ends.
     */
    boolean released = false;
    private int viewWidth;
    private int viewHeight;
    /**
     * Extra pixel shift added to the projected y before it reaches ScreenMetrics.
     */
    private float yOffset;
    TrailSprite trail = new TrailSprite();
    ScatterHost host;

    public TrailEffectView(ScatterHost host, Context context) {
        super();
        this.host = host;
        initialize(context);
    }

    private void initialize(Context context) {
        loadTexture(context);
    }

    @Override
    public void dispatchDraw() {
        if (trail != null) {
            // The translate below changes the model matrix, so the matrix is saved here and
            // restored after drawing.
            MatrixState.pushMatrix();
            // The origin is projected before the translation, so the offset follows the node's own
            // placement.
            Matrix.multiplyMV(worldPosition, 0, MatrixState.modelMatrix, 0, localPosition, 0);
            Transform.translate(MatrixState.modelMatrix, viewWidth / 2.0f, -viewHeight / 2.0f, 0);
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
            // projected origin of this node in viewport pixels, shifted by yOffset
            float viewY = -(viewport[3] / 2) + (worldPosition[1] / worldPosition[3]) * (viewport[3] / 2) + yOffset;
            // The height is halved with integer division: a 1920 px viewport and y/w of 0.5 give
            // -960 + 480 + yOffset.
            ScreenMetrics.setYOffset(viewY);
            trail.draw(viewWidth, viewHeight, 0);
            MatrixState.popMatrix();
        }
    }

    @Override
    public void prepare(RenderContext node) {
        if (trail != null) {
            if (trail.isLoaded()) {
                // Once the sprite is loaded, its target is set to null on each prepare.
                trail.setTarget(null);
            }
        }
    }

    public void clearTrail() {
        if (trail != null) {
            trail.clear();
        }
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
    }

    public void loadTexture(final Context context) {
        // Loading runs later, through a runnable posted to the keyboard base, not within this
        // call.
        KeyboardBaseHolder.getBase().postRunnable(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    // A local copy lets the released check below dispose this sprite even after
                    // release has nulled the field.
                    TrailSprite trail = TrailEffectView.this.trail;
                    if (trail != null) {
                        trail.setStage(1);
                        File cacheDir = FileHelper.getFile(KeyboardBaseHolder.getBase().getContext().getFilesDir(), context);
                        trail.load(context, cacheDir, false);
                        // Commits only when the sprite loaded. A result that is not ok also
                        // cancels the host's scatter, and a fatal one flushes the renderer before
                        // the commit.
                        EffectTransaction et = host.getRenderer().beginTransaction();
                        try {
                            if (trail.isLoaded()) {
                                if (!trail.getLoader().getResult().isOk()) {
                                    host.cancelScatter();
                                }
                                if (trail.getLoader().getResult().isFatal()) {
                                    host.getRenderer().flush();
                                }
                                et.commit();
                            } else {
                                et.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (released) {
                            trail.dispose();
                        }
                    }
                }
            }
        });
    }

    public void stopTrail() {
        if (trail != null) {
            trail.stop();
        }
    }

    public void release() {
        released = true;
        if (trail != null) {
            final TrailSprite target = trail;
            // Disposal waits 300 ms on the engine, while the field is cleared now so no later draw
            // uses the sprite.
            Engine.getInstance().postDelayed(new Runnable() {

                @Override
                public void run() {
                    target.dispose();
                }
            }, 300L);
            trail = null;
        }
    }
}
