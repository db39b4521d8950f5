/*
 * Supplies the keyboard-attribute interface with fixed values for a theme preview instead of a
 * live input session. Most queries return constants, and the size-related answers all come from
 * one scale field that setScale changes. The context is read from the shared app context once, at
 * construction. Runnables go to AsyncTask's background executor, and one shared Handler answers
 * every id. findSubtype ignores its arguments and builds the same en_US subtype each time, and
 * createSubtype picks how to build it by API level.
 */
package com.lantavel.preview.environment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodSubtype;

import com.cmcm.keyboard.attr.KeyboardBase;
import com.lantavel.common.utils.AppContext;
import com.cmcm.keyboard.attr.StyleableIds;
import com.lantavel.preview.R;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 预览模块环境接口类的预览环境实现类
 */
public class PreviewEnvironment implements KeyboardBase {

    /**
     * Captured once in the constructor, so a later change to the shared app context is not seen by
     * this instance.
     */
    private Context context = null;
    /**
     * Defaults to 1.0, so before any setScale the strip height is 86 and density, key height ratio
     * and swipe threshold all report 1.0.
     */
    private float scale = 1.0f;

    /**
     * Static, so every instance shares one Handler, created on the thread that first loads this
     * class.
     */
    private static Handler handler = new Handler();

    public PreviewEnvironment() {
        context = AppContext.getInstance().getContext();
    }

    /**
     * 获取该区域键盘要显示的view或viewgroup高度
     */
    @Override
    public int getStripHeight() {
        // Truncates after scaling, for example scale 0.75 gives 64.5 and returns 64.
        return (int) (86 * scale);
    }

    @Override
    public float getScreenDensity() {
        // Density, key height ratio and swipe threshold all return the same scale, so one setScale
        // call changes all three.
        return scale;
    }

    @Override
    public float getKeyHeightRatio() {
        return scale;
    }

    @Override
    public float getTouchSlop() {
        return 0.5f;
    }

    @Override
    public float getSwipeThreshold() {
        return scale;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public void logDebug(String logTAG) {

    }

    /**
     * 返回应用的包名
     */
    @Override
    public String getCurrentLanguage() {
        return context.getPackageName();
    }

    @Override
    public void logWithTags(boolean isDebug, String className, String... methodName) {

    }

    @Override
    public int getKeyCount() {
        return 0;
    }

    /**
     * 判断当前键盘是否以全屏形式呈现
     */
    @Override
    public boolean isFullscreenInput() {
        return false;
    }

    /**
     * 判断当前键盘是否从右向左排序
     */
    @Override
    public boolean isRightToLeft() {
        return false;
    }

    @Override
    public boolean isTablet() {
        return false;
    }

    @Override
    public int getKeyboardWidth() {
        return 0;
    }

    @Override
    public boolean isPopupShowing() {
        return false;
    }

    @Override
    public float scaleByDensity(float v) {
        return 1.0f;
    }

    /**
     * Only affects values computed after this call; nothing already laid out is refreshed here.
     */
    public void setScale(float newScale) {
        scale = newScale;
    }

    /**
     * 判断当前键盘是否能支持语音输入功能
     */
    @Override
    public boolean isVoiceInputAvailable() {
        return false;
    }

    /**
     * 判断当前键盘是否支持联想输入功能
     */
    @Override
    public boolean isSuggestionEnabled() {
        return true;
    }

    @Override
    public boolean isKeyboardShown() {
        return true;
    }

    @Override
    public void saveBitmap(Bitmap bitmap) {

    }

    /**
     * 判断某个功能是否开启
     *
     * @param featureCode 功能代码
     * @return 是否开启
     */
    @Override
    public boolean isFeatureEnabled(int featureCode) {
        return false;
    }

    /**
     * 刷新键盘主题
     */
    @Override
    public void refreshKeyboard() {

    }

    @Override
    public String getStringResource(int stringId) {
        return null;
    }

    /**
     * 读取键盘布局元素对应的键盘资源id
     */
    @Override
    public int readStyledInt(Resources res, TypedArray oldKeyboardPresetAttr, Context context, int oldKeyboardPresetAttrElementKeyboard) {
        // res, context and the last argument are not used; the fixed styleable index is read from
        // the given array, and 0 comes back when that attribute is absent or not a resource
        // reference.
        return oldKeyboardPresetAttr.getResourceId(StyleableIds.KeyboardLayoutSet_Element_elementKeyboard, 0);
    }

    @Override
    public void postRunnable(Runnable loadPluginResourcesRunnable) {
        // AsyncTask.execute runs the runnable on the default serial executor, so posted runnables
        // run one at a time, in order, off the main thread.
        AsyncTask.execute(loadPluginResourcesRunnable);
    }

    @Override
    public int getDisplayMode() {
        return 0;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Drawable tintDrawable(Drawable background, ColorStateList colorFilter) {
        // No tint is applied; the same drawable comes back and colorFilter is not used.
        return background;
    }

    @Override
    public Handler getHandlerForId(int id) {
        // The id is not used; every caller gets the one static Handler.
        return handler;
    }

    /**
     * 读取文件方法
     */
    @Override
    public String readFileText(File folder) {
        return null;
    }

    /**
     * 返回固定的 en_US 输入法子类型
     */
    @Override
    public InputMethodSubtype findSubtype(String locale, String keyboardLayoutSet) {
        // locale and keyboardLayoutSet are not used, so every call returns an equal subtype with
        // these fixed flags and extra value.
        return createSubtype("en-US", -921088104, R.drawable.ic_ime_switcher_dark, R.string.subtype_generic, "TrySuppressingImeSwitcher,AsciiCapable,SupportTouchPositionCorrection,EmojiCapable", "keyboard", true, false, false, "en_US");
    }

    private static InputMethodSubtype createSubtype(String languageTag, int subtypeId, int iconResId,
                                                    int nameResId, String subtypeExtraValue,
                                                    String subtypeMode, boolean ascii, boolean auxiliary,
                                                    boolean overridesImplicitlyEnabledSubtype, String locale) {
        // From API N the builder also takes the language tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new InputMethodSubtype.InputMethodSubtypeBuilder().
                    setIsAsciiCapable(ascii).
                    setSubtypeExtraValue(subtypeExtraValue).
                    setIsAuxiliary(auxiliary).
                    setOverridesImplicitlyEnabledSubtype(overridesImplicitlyEnabledSubtype).
                    setSubtypeNameResId(nameResId).
                    setSubtypeIconResId(iconResId).
                    setLanguageTag(languageTag).
                    setSubtypeLocale(locale).
                    setSubtypeMode(subtypeMode).
                    setSubtypeId(subtypeId).
                    build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT up to N the builder is used without setLanguageTag.
            return new InputMethodSubtype.InputMethodSubtypeBuilder().
                    setIsAsciiCapable(ascii).
                    setSubtypeExtraValue(subtypeExtraValue).
                    setIsAuxiliary(auxiliary).
                    setOverridesImplicitlyEnabledSubtype(overridesImplicitlyEnabledSubtype).
                    setSubtypeNameResId(nameResId).
                    setSubtypeIconResId(iconResId).
                    setSubtypeLocale(locale).
                    setSubtypeMode(subtypeMode).
                    setSubtypeId(subtypeId).
                    build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From JELLY_BEAN_MR1 up to KITKAT the public constructor that takes an id is
            // available.
            return new InputMethodSubtype(nameResId, iconResId, locale, subtypeMode, subtypeExtraValue,
                    auxiliary, overridesImplicitlyEnabledSubtype, subtypeId);
        } else {
            // On older levels the constructor has no id parameter, so the id is written into the
            // object afterwards by reflection.
            InputMethodSubtype subtype = new InputMethodSubtype(nameResId, iconResId, locale, subtypeMode,
                    subtypeExtraValue, auxiliary, overridesImplicitlyEnabledSubtype);
            // 旧系统没有带 id 的构造方法，通过反射写入 mSubtypeId
            try {
                try {
                    // Each reflection failure is logged and swallowed, so the subtype is still
                    // returned, just without the requested id.
                    Class c = Class.forName("android.view.inputmethod.InputMethodSubtype");
                    Field subtypeIdField = c.getDeclaredField("mSubtypeId");
                    subtypeIdField.setAccessible(true);
                    subtypeIdField.set(subtype, subtypeId);
                } catch (ClassNotFoundException e) {
                    Log.e("InputSubType", e.getMessage());
                } catch (NoSuchFieldException e) {
                    Log.e("InputSubType", e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e("InputSubType", e.getMessage());
                }
            } catch (Throwable throwable) {
                // Not expected.
            }
            // Returned whether or not the id write succeeded.
            return subtype;
        }
    }

}
