/*
 * Draws a holder's touch-effect sprites in two passes around the keyboard renderer's keys,
 * choosing each sprite's pass by the sign of its zIndex. Each pass has two steps. The prepare step
 * hands every matching sprite the drawer and a fresh DrawState that carries the item's alpha. The
 * draw step then blends those same sprites.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.glEffect.sprite.SpriteGroup;
import com.android.inputmethod.keyboard.glEffect.sprite.TouchEffect;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.cmcm.gl.engine.render.ItemDrawer;
import com.cmcm.gl.engine.render.item.RenderItem;
import com.cmcm.gl.engine.render.state.DrawState;

import java.util.ArrayList;

/**
 * 键盘渲染器绘制的目标：主题的特效sprite，zIndex小于0的画在按键后面（背景），其余画在按键前面（前景）
 */
public class EffectTarget {
    private final GLEffectView renderView;
    private final GlKeyboardRenderer board;
    private final SpriteGroup holder;

    public EffectTarget(GLEffectView renderView, GlKeyboardRenderer board, SpriteGroup holder) {
        this.renderView = renderView;
        this.board = board;
        this.holder = holder;
        // Construction registers this target with the renderer, so a new EffectTarget replaces
        // whatever target the board held before.
        board.setTarget(this);
    }

    public GLEffectView getRenderView() {
        return renderView;
    }

    public GlKeyboardRenderer getBoard() {
        return board;
    }

    public SpriteGroup getHolder() {
        return holder;
    }

    public void prepareBackground(ItemDrawer drawer, RenderItem item) {
        prepare(drawer, item, true);
    }

    public void drawBackground() {
        draw(true);
    }

    public void prepareForeground(ItemDrawer drawer, RenderItem item) {
        prepare(drawer, item, false);
    }

    public void drawForeground() {
        draw(false);
    }

    private void prepare(ItemDrawer drawer, RenderItem item, boolean background) {
        // A new DrawState is made on each call and only its alpha is copied from the item, so no
        // state carries over between passes.
        DrawState state = new DrawState();
        state.alpha = item.alpha;
        ArrayList<TouchEffect> children = holder.getChildren();
        for (int i = 0; i < children.size(); i++) {
            // The test keeps sprites whose side matches the pass: zIndex -1 is drawn in the
            // background pass, while zIndex 0 or 3 is drawn in the foreground pass.
            if ((children.get(i).getSettings().zIndex < 0) == background) {
                children.get(i).prepareDraw(drawer, state);
            }
        }
    }

    private void draw(boolean background) {
        if (background) {
            // The holder's beginDraw runs only in the background pass, so a frame that never calls
            // drawBackground never calls it.
            holder.beginDraw();
        }
        ArrayList<TouchEffect> children = holder.getChildren();
        for (int i = 0; i < children.size(); i++) {
            if ((children.get(i).getSettings().zIndex < 0) == background) {
                children.get(i).drawWithBlend();
            }
        }
    }
}
