/*
 * Robolectric tests of the keyboard theme preview, run on the main looper with a paused clock.
 * Some tests open PreviewActivity and walk its view tree. Others use layOutPreview, which attaches
 * a KeyboardThemePreview to a bare FrameLayout and lays it out at a fixed size. The demo's typing
 * is caught by a listener that recordTyping puts on the keyboard view, and idleFor moves the clock
 * so the delayed key presses run. ThemeManager is a singleton shared by all tests, so @Before
 * loads a fresh theme and runs the looper until that load is done.
 */
package com.lantavel.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.inputmethod.keyboard.BaseKeyboardView;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.glEffect.bokeh.BokehBurstLayers;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.keyboard.utils.KeyboardSizeUtils;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeAssets;
import com.android.inputmethod.theme.ThemeManager;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLRelativeLayout;
import com.lantavel.preview.view.FakeSuggestionContainer;
import com.lantavel.preview.view.KeyboardGroup;
import com.lantavel.preview.view.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeyboardThemePreviewTest {

    /** The theme manager outlives a test: each test starts with a new app theme. */
    @Before
    public void loadNewTheme() {
        ThemeManager.getInstance().loadTheme(new Theme(new GLEffect(
                new ThemeAssets(RuntimeEnvironment.getApplication()), new BokehBurstLayers())));
        // loadTheme is still loading until the main looper runs (demoWaitsForTheLoadingTheme and
        // themeChangeDropsTheSuggestionStripBackground show both states), so idling here finishes
        // the load before any test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app as its launcher does and returns the inflated keyboard group. */
    private static KeyboardGroup openPreview() {
        PreviewActivity activity = Robolectric.setupActivity(PreviewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The content frame's first child is the engine view, and that view's first child is the
        // GLRelativeLayout root; a change to this nesting makes the casts throw
        // ClassCastException.
        ViewGroup engineView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        GLRelativeLayout root = (GLRelativeLayout) engineView.getChildAt(0);
        // Index 1 because the root's first child is the GLImageView that
        // openingPreviewActivityShowsThePreview checks.
        return (KeyboardGroup) root.getChildAt(1);
    }

    /** Records each typed code, with the time it was typed, in {@code typed}. */
    private static void recordTyping(BaseKeyboardView view, final StringBuilder typed, final long[] times) {
        view.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onCodeInput(int primaryCode, int x, int y) {
                // The index is read before the append, so the i-th code's time lands in times[i]
                // while each code is one char; the array must hold every code typed, or the
                // callback throws.
                times[typed.length()] = SystemClock.uptimeMillis();
                typed.appendCodePoint(primaryCode);
            }
        });
    }

    @Test
    public void openingPreviewActivityShowsThePreview() {
        KeyboardGroup group = openPreview();
        GLRelativeLayout root = (GLRelativeLayout) group.getParent();
        // The root behind the preview must be opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) root.getBackground()).getColor());
        assertTrue(root.getChildAt(0) instanceof GLImageView);
        assertTrue(group.getBackground() != null);
        assertTrue(group.findViewById(R.id.bg_view) instanceof GLEffectView);

        FakeSuggestionContainer strip = group.findViewById(R.id.suggestion_strip_view_group);
        assertEquals(3, strip.getChildCount());
        // The third strip child is scaled by the root's width over the screen width, exactly
        // (delta 0): a root as wide as the screen gives scale 1.
        assertEquals(root.getWidth() / (float) group.getResources().getDisplayMetrics().widthPixels,
                strip.getChildAt(2).getScaleX(), 0f);

        BaseKeyboardView keyboardView = group.findViewById(R.id.keyboard_view);
        Keyboard keyboard = keyboardView.getKeyboard();
        assertEquals("en_US", keyboard.subtype.getLocale());
        assertEquals(KeyboardSizeUtils.getKeyboardHeight(group.getResources()), keyboard.height);
        // The group is exactly strip plus keyboard high, so nothing else in the group may take
        // height.
        assertEquals(strip.getHeight() + keyboard.height, group.getHeight());
    }

    /**
     * Attaches a preview to a new group of a started activity, while {@code loading} loads when not null, and lays
     * the group out, as the first layout does; records what the keyboard view types into {@code typed}.
     */
    private static void layOutPreview(Theme loading, StringBuilder typed, long[] times) {
        Activity activity = Robolectric.setupActivity(PreviewActivity.class);
        // The theme is loaded after the activity is set up and before the preview attaches, so the
        // preview starts while that theme is still loading.
        if (loading != null) {
            ThemeManager.getInstance().loadTheme(loading);
        }
        FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        new KeyboardThemePreview(activity).attachToGroup(group);
        // Exact 1080x1920 specs give the same size on any configured display.
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1080, 1920);
        // Set after layout; this works only because the first press is posted with a delay and has
        // not yet run.
        recordTyping(group.findViewById(R.id.keyboard_view), typed, times);
    }

    @Test
    public void demoTypesOneKeyEach300msFromOneSecond() {
        StringBuilder typed = new StringBuilder();
        // One slot for each of the eight letters of "heydeisy".
        long[] times = new long[8];
        layOutPreview(null, typed, times);
        // The start time is taken after layout, so each delay is measured from there: for i = 7
        // the press is due at 1000 + 7 * 300 = 3100 ms, well within the four seconds idled below.
        long start = SystemClock.uptimeMillis();
        // Moves the paused clock on by four seconds and runs every delayed post that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("heydeisy", typed.toString());
        for (int i = 0; i < 8; i++) {
            // a redraw's vsync moves Robolectric's clock on by a frame: a press may come up to a frame late
            assertEquals(1000 + i * 300, times[i] - start, 16);
        }
    }

    @Test
    public void demoWaitsForTheLoadingTheme() {
        StringBuilder typed = new StringBuilder();
        // A GLEffect built without assets; the test checks only that all eight letters arrive once
        // the load has finished, not when they arrive.
        layOutPreview(new Theme(new GLEffect()), typed, new long[8]);
        assertTrue(ThemeManager.getInstance().isLoading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("heydeisy", typed.toString());
    }

    @Test
    public void touchOnKeyboardGroupNotifiesTheThemesEffect() {
        KeyboardGroup group = openPreview();
        GLEffect effect = ThemeManager.getInstance().getCurrentTheme().getEffect();
        // The theme's effect renders into the group's bg_view.
        assertSame(group.findViewById(R.id.bg_view), effect.getRenderer());
        // Cancelling first means isStarted below can only be true because of the touch.
        effect.getAnimation().cancel();
        // Down time 0, event time 0, at (10, 10), with no meta state.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        group.dispatchTouchEvent(down);
        assertTrue(effect.getAnimation().isStarted());
    }

    @Test
    public void themeChangeDropsTheSuggestionStripBackground() {
        FakeSuggestionContainer strip = openPreview().findViewById(R.id.suggestion_strip_view_group);
        // A colour set before the change, so a null background afterwards proves the theme change
        // removed it.
        strip.setBackgroundColor(0xFF123456);
        Theme theme = new Theme(new GLEffect());
        ThemeManager.getInstance().loadTheme(theme);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(theme, ThemeManager.getInstance().getCurrentTheme());
        assertFalse(ThemeManager.getInstance().isLoading());
        assertNull(strip.getBackground());
    }

    @Test
    public void closedPreviewIsNoLongerToldOfThemeChanges() {
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class).setup();
        // The strip is looked up while the activity is alive and kept, so it can be checked after
        // destroy.
        FakeSuggestionContainer strip = controller.get().findViewById(R.id.suggestion_strip_view_group);
        controller.pause().stop().destroy();
        strip.setBackgroundColor(0xFF123456);
        ThemeManager.getInstance().loadTheme(new Theme(new GLEffect()));
        shadowOf(Looper.getMainLooper()).idle();
        // The colour survives the theme load, so the destroyed preview no longer reacts to theme
        // changes.
        assertEquals(0xFF123456, ((ColorDrawable) strip.getBackground()).getColor());
    }
}
