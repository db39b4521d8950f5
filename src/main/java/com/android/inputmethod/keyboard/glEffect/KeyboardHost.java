/*
 * The target is fixed at construction, and getView returns that same object every time.
 */
package com.android.inputmethod.keyboard.glEffect;

/**
 * 带GL特效的键盘：按键动画（散开、淡入）通过它找到键盘的特效目标
 */
public class KeyboardHost {
    private final EffectTarget view;

    public KeyboardHost(EffectTarget view) {
        this.view = view;
    }

    public EffectTarget getView() {
        return view;
    }
}
