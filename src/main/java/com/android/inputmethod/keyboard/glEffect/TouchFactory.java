/*
 * Turns theme text into a touch filter: each '|'-separated action name sets one bit in its flags,
 * then the mode string is passed on to the filter.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.glEffect.sprite.TouchFilter;

/**
 * 由主题里的文字生成触摸过滤：动作以“|”分隔（ACTION_DOWN、ACTION_UP、ACTION_MOVE），模式见 {@link TouchFilter#setTouchMode}
 */
public class TouchFactory {

    public static TouchFilter createTouch(String actions, String mode) {
        TouchFilter filter = new TouchFilter();
        // Names are trimmed, so "ACTION_DOWN | ACTION_UP" gives flags 1|4 = 5; unknown names are
        // ignored, and a null actions string throws.
        for (String action : actions.split("\\|")) {
            switch (action.trim()) {
                case "ACTION_DOWN":
                    filter.flags |= 1;
                    break;
                case "ACTION_MOVE":
                    filter.flags |= 2;
                    break;
                case "ACTION_UP":
                    filter.flags |= 4;
                    break;
                default:
                    break;
            }
        }
        filter.setTouchMode(mode);
        return filter;
    }
}
