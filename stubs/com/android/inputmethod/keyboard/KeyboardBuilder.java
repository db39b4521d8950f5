package com.android.inputmethod.keyboard;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host keyboard's keyboard builder: lays out the subtype's (qwerty) letter rows plus a
 * bottom row (voice and language switch keys when enabled, space, enter) over the given geometry.
 */
public class KeyboardBuilder {
    public static final int CODE_SHORTCUT = -7;
    public static final int CODE_LANGUAGE_SWITCH = -10;

    private static final String[] QWERTY = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private int width;
    private int height;
    private boolean voiceKeyEnabled;
    private boolean languageSwitchKeyEnabled;
    private InputMethodSubtype subtype;

    public KeyboardBuilder(Context context, EditorInfo editorInfo) {
    }

    public void setKeyboardGeometry(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVoiceKeyEnabled(boolean enabled) {
        voiceKeyEnabled = enabled;
    }

    public void setLanguageSwitchKeyEnabled(boolean enabled) {
        languageSwitchKeyEnabled = enabled;
    }

    public void setSplitEnabled(boolean enabled) {
    }

    public void setSubtype(InputMethodSubtype subtype) {
        this.subtype = subtype;
    }

    public KeyboardLayoutSet build() {
        String[] rows = QWERTY;
        int rowHeight = height / (rows.length + 1);
        int keyWidth = width / 10;
        List<Key> keys = new ArrayList<>();
        for (int r = 0; r < rows.length; r++) {
            String row = rows[r];
            int x = (width - row.length() * keyWidth) / 2;
            for (int i = 0; i < row.length(); i++, x += keyWidth) {
                keys.add(new Key(row.codePointAt(i), row.substring(i, i + 1), x, r * rowHeight, keyWidth, rowHeight));
            }
        }
        int y = rows.length * rowHeight;
        int x = 0;
        if (voiceKeyEnabled) {
            keys.add(new Key(CODE_SHORTCUT, "mic", x, y, keyWidth, rowHeight));
            x += keyWidth;
        }
        if (languageSwitchKeyEnabled) {
            keys.add(new Key(CODE_LANGUAGE_SWITCH, "lang", x, y, keyWidth, rowHeight));
            x += keyWidth;
        }
        int spaceWidth = width - x - 2 * keyWidth;
        keys.add(new Key(' ', "space", x, y, spaceWidth, rowHeight));
        keys.add(new Key('\n', "enter", x + spaceWidth, y, 2 * keyWidth, rowHeight));
        return new KeyboardLayoutSet(new Keyboard(subtype, width, height, keys));
    }
}
