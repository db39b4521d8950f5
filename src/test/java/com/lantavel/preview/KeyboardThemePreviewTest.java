package com.lantavel.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.keyboard.utils.KeyboardSizeUtils;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeManager;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLRelativeLayout;
import com.lantavel.preview.view.FakeSuggestionContainer;
import com.lantavel.preview.view.KeyboardGroup;
import com.lantavel.preview.view.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardThemePreviewTest {

    private static KeyboardThemePreview open() {
        PreviewActivity activity = Robolectric.setupActivity(PreviewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View engineView = content.getChildAt(0);
        GLRelativeLayout root = (GLRelativeLayout) ((ViewGroup) engineView).getChildAt(0);
        KeyboardGroup group = (KeyboardGroup) root.getChildAt(1);
        KeyboardThemePreview preview = null;
        return null;
    }

    @Test
    public void openingPreviewActivityShowsThePreview() {
        PreviewActivity activity = Robolectric.setupActivity(PreviewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup engineView = (ViewGroup) content.getChildAt(0);
        GLRelativeLayout root = (GLRelativeLayout) engineView.getChildAt(0);
        assertEquals(0xFF000000, ((ColorDrawable) root.getBackground()).getColor());
        assertTrue(root.getChildAt(0) instanceof GLImageView);

        KeyboardGroup group = (KeyboardGroup) root.getChildAt(1);
        assertNotNull(group.getBackground());
        FakeSuggestionContainer strip = group.findViewById(R.id.suggestion_strip_view_group);
        assertEquals(3, strip.getChildCount());
        assertEquals(1f, strip.getChildAt(2).getScaleX(), 0f);
        assertTrue(group.getHeight() > KeyboardSizeUtils.getKeyboardHeight(activity.getResources()));
    }
}
