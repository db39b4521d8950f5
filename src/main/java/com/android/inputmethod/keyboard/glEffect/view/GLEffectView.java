/*
 * A GLView that shifts its drawing by offsetY, draws its effect's sprites over its children, and
 * sends touches to the effect. Render requests go through a count of open transactions and a
 * pending flag. The last endTransaction turns the flag into a single postInvalidate.
 */
package com.android.inputmethod.keyboard.glEffect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.EffectTransaction;
import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.cmcm.gl.view.GLView;

/**
 * 绘制GL特效的view，特效按offsetY在竖直方向偏移；收到的触摸交给它的特效。
 * 事务打开期间的重绘请求等到最后一个事务提交后合成一次
 */
public class GLEffectView extends GLView {
    private int offsetY;
    private GLEffect effect;
    /**
     * Number of transactions begun and not yet ended; each begin must be paired with exactly one
     * end, or renders stay held back.
     */
    private int openTransactions;
    private boolean renderPending;

    public GLEffectView(Context context) {
        super(context);
    }

    public GLEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GLEffectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        invalidate();
    }

    public void setEffect(GLEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (effect == null) {
            return super.onTouchEvent(event);
        }
        effect.dispatchTouch(event);
        // Once an effect is set, every event is consumed here and the view's own touch handling
        // never runs.
        return true;
    }

    public EffectTransaction beginTransaction() {
        openTransactions++;
        return new EffectTransaction(this);
    }

    public void endTransaction(boolean changed) {
        openTransactions--;
        // The flag is only ever set here, never cleared, so one commit among several cancels still
        // leads to a render.
        renderPending |= changed;
        // With two transactions open, committing one leaves the count at 1 and only marks a render
        // as pending. Cancelling the other brings the count to 0 and still posts, because the
        // earlier commit set the flag.
        if (openTransactions == 0 && renderPending) {
            renderPending = false;
            // postInvalidate may be called off the UI thread, so a transaction can end on any
            // thread.
            postInvalidate();
        }
    }

    public void requestRender() {
        if (openTransactions > 0) {
            renderPending = true;
        } else {
            postInvalidate();
        }
    }

    /** Drops the renders requested so far. */
    public void flush() {
        // Only clears the pending flag: a render already posted is not withdrawn, and the open
        // count is left alone.
        renderPending = false;
    }

    public boolean shouldRenderOnBuild() {
        return true;
    }

    public boolean shouldRenderOnPrepare() {
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Translating before super.dispatchDraw shifts both the children and the sprites by
        // offsetY. The sprites are drawn after the children, so they sit on top.
        canvas.translate(0, offsetY);
        super.dispatchDraw(canvas);
        if (effect != null && effect.getSprites() != null) {
            effect.getSprites().drawOn(canvas);
        }
    }
}
