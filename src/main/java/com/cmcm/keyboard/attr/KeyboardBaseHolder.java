package com.cmcm.keyboard.attr;

/**
 * Static holder for a single KeyboardBase shared by the whole process.
 */
public final class KeyboardBaseHolder {
    private static KeyboardBase base = null;

    /**
     * @return base instance
     * @throws RuntimeException when the base instance has not been set
     */
    public static KeyboardBase getBase() {
        if (base == null) {
            throw new RuntimeException("keyboardBaseInterface not init");
        }
        return base;
    }

    /**
     * A null argument throws even when a base is already stored.
     */
    public static void setBase(KeyboardBase base) {
        if (base == null) {
            throw new RuntimeException("keyboardBaseInterface cannot be null");
        }

        // The first call wins. Later non-null bases are silently ignored, so the stored instance
        // can never be replaced.
        if (KeyboardBaseHolder.base == null) {
            KeyboardBaseHolder.base = base;
        }

    }

}
