/*
 * Checks that a touch on the preview's strip, above the keyboard, adds one burst layer to the
 * theme's bokeh sprite, and that the engine's frames later remove it. The theme is loaded before
 * the activity is set up, and the looper is idled after each step so the theme and views are
 * ready. The first touch lands on the keyboard and must leave the layer count as it was.
 */
package com.android.inputmethod.keyboard.glEffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.glEffect.bokeh.BokehBurstLayers;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.TouchSprite;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeAssets;
import com.android.inputmethod.theme.ThemeManager;
import com.lantavel.preview.R;
import com.lantavel.preview.view.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GLEffectTest {

    @Test
    public void aTouchOnThePreviewsStripBurstsItsThemesBokehLayer() {
        // the app's theme: the bokeh burst layers from its assets
        ThemeManager.getInstance().loadTheme(new Theme(new GLEffect(
                new ThemeAssets(RuntimeEnvironment.getApplication()), new BokehBurstLayers())));
        shadowOf(Looper.getMainLooper()).idle();
        PreviewActivity activity = Robolectric.setupActivity(PreviewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup group = activity.findViewById(R.id.keyboard_view);
        // Touches go to the keyboard view's parent, so both the keyboard and the strip above it
        // can receive them.
        group = (ViewGroup) group.getParent();
        TouchSprite bokeh = (TouchSprite) ThemeManager.getInstance().getCurrentTheme().getEffect().getSprites()
                .getChildren().get(0);
        // The layers already present are counted first, so the asserts below compare against this
        // count rather than assuming it starts at zero.
        int bursts = bokeh.getEffect().getLayers().size();

        group.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        assertEquals("keyboard touches are not for the strip's layer", bursts, bokeh.getEffect().getLayers().size());
        // A y of 10 lies on the strip and adds exactly one layer; the new layer sits at index
        // bursts.
        group.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        assertEquals(bursts + 1, bokeh.getEffect().getLayers().size());
        // x stays at the layer's place, y follows the touch
        assertEquals(0, bokeh.getEffect().getLayers().get(bursts).getPosition().x, 0);
        // The touch's y of 10 becomes -10 in the layer's space, and the layer then sits 18 further
        // down, giving -28.
        assertEquals(-10 - 18, bokeh.getEffect().getLayers().get(bursts).getPosition().y, 0.01);
        // the engine's frames play the bursts (3 frames at 30 fps) and remove them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms, every layer is gone, including the ones counted before the touches.
        assertEquals(0, bokeh.getEffect().getLayers().size());
    }
}
