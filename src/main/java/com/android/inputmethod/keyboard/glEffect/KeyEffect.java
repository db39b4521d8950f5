package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.Key;

/**
 * 键盘录制在显示列表里的按键特效命令：其后绘制的内容属于哪一类（0 底层、1 顶层、2 底部特效、3 顶部特效），
 * 8 结束一个按键（带上该按键），9 清空
 */
public class KeyEffect {
    public final int kind;
    public final Key key;

    public KeyEffect(int kind, Key key) {
        this.kind = kind;
        this.key = key;
    }
}
