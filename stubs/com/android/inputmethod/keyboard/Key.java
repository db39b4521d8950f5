package com.android.inputmethod.keyboard;

/**
 * Stand-in for the host keyboard's key: its code, label, place on the keyboard and pressed state.
 */
public class Key {
    private final int code;
    private final String label;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private boolean pressed;
    private String[] moreKeys;

    public Key(int code, String label, int x, int y, int width, int height) {
        this.code = code;
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The keys shown on a long press, null when there are none. */
    public String[] getMoreKeys() {
        return moreKeys;
    }

    public void setMoreKeys(String[] moreKeys) {
        this.moreKeys = moreKeys;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
