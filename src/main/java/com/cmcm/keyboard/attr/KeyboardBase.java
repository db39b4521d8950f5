/*
 * Declares the services a host supplies to keyboard code: context, strings and styled values,
 * density and size metrics, keyboard and popup state, feature and subtype lookup, logging, file
 * and bitmap I/O, and posting work to a handler. KeyboardBaseHolder keeps one implementation:
 * setBase rejects null and ignores every call after the first, and getBase throws until one has
 * been set.
 */
package com.cmcm.keyboard.attr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.inputmethod.InputMethodSubtype;

import java.io.File;

public interface KeyboardBase {
    boolean isKeyboardShown();

    Context getContext();

    Drawable tintDrawable(Drawable d, ColorStateList tint);

    Handler getHandlerForId(int id);

    InputMethodSubtype findSubtype(String locale, String keyboardLayoutSet);

    String getCurrentLanguage();

    boolean isFeatureEnabled(int featureId);

    boolean isFullscreenInput();

    boolean isSuggestionEnabled();

    boolean isRightToLeft();

    boolean isVoiceInputAvailable();

    float scaleByDensity(float value);

    int getStripHeight();

    String getStringResource(int stringId);

    String readFileText(File file);

    boolean isDebugMode();

    boolean isTablet();

    int getKeyCount();

    float getScreenDensity();

    int getDisplayMode();

    void refreshKeyboard();

    boolean isPopupShowing();

    float getKeyHeightRatio();

    float getTouchSlop();

    float getSwipeThreshold();

    /**
     * messages is varargs, so a call with no strings passes an empty array rather than null.
     */
    void logWithTags(boolean isDebugMode, String tag, String... messages);

    void logDebug(String message);

    void saveBitmap(Bitmap bitmap);

    void postRunnable(Runnable r);

    int getKeyboardWidth();

    int readStyledInt(Resources res, TypedArray a, Context context, int index);
}
