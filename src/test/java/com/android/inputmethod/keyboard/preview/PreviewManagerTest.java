/*
 * Tests key-preview placement, the preview view's background state and the gesture preview
 * renderer. PreviewManager.show adds one preview view to the keyboard group and sets its margins
 * from the key, the config and the 300 px keyboard width. dismiss hides the view, and the next
 * show reuses that same child. The renderer test draws two pointer paths into a real bitmap and
 * reads pixels back, which needs native graphics mode.
 */
package com.android.inputmethod.keyboard.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.theme.KeyboardTheme;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.lantavel.common.utils.AppContext;
import com.lantavel.preview.environment.PreviewEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewManagerTest {

    /**
     * Shows a preview for the key against a 300 px wide keyboard at origin 0,0. It returns the
     * layout params of the group's first child, which is the preview view.
     */
    private static ViewGroup.MarginLayoutParams place(PreviewManager manager, GLViewGroup keyboard, Key key) {
        manager.show(key, new PreviewAnchor(), new PreviewLayoutInfo(), 300, new int[] { 0, 0 }, keyboard, false);
        return (ViewGroup.MarginLayoutParams) keyboard.getChildAt(0).getLayoutParams();
    }

    @Test
    public void showPlacesThePreviewAboveItsKeyInsideTheKeyboardAndDismissRecyclesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app);
        KeyboardBaseHolder.setBase(new PreviewEnvironment());
        // The config's preview sizes are scaled by the screen density, so the expected pixel sizes
        // below multiply by it.
        float scale = KeyboardBaseHolder.getBase().getScreenDensity();
        PreviewConfig config = new PreviewConfig();
        config.previewWidth = 60;
        config.previewHeight = 80;
        config.leftEdgeX = 2;
        config.rightEdgeOffset = -3;
        config.offsetY = 5;
        PreviewManager manager = new PreviewManager(config);
        GLViewGroup keyboard = new GLViewGroup(app);
        int width = (int) (60 * scale);
        int height = (int) (80 * scale);

        Key middle = new Key('g', "g", 120, 100, 40, 50);
        ViewGroup.MarginLayoutParams lp = place(manager, keyboard, middle);
        // The preview is centred over the key and raised by its height less offsetY. With a
        // density of 1, the 60 by 80 preview for a 40 px wide key at 120,100 gets left 120 - 10 =
        // 110 and top 100 - 80 + 5 = 25.
        assertEquals(120 - (width - 40) / 2, lp.leftMargin);
        assertEquals(100 - height + 5, lp.topMargin);
        assertEquals(width, lp.width);
        View preview = keyboard.getChildAt(0);
        assertEquals(View.VISIBLE, preview.getVisibility());

        manager.dismiss(middle, false);
        assertEquals(View.INVISIBLE, preview.getVisibility());
        Key left = new Key('q', "q", 0, 100, 40, 50);
        // A key at x 0 would centre the preview at -10 with density 1, so the left edge is held at
        // leftEdgeX, which is 2.
        assertEquals(2, place(manager, keyboard, left).leftMargin);
        assertSame("the dismissed preview is used again", preview, keyboard.getChildAt(0));
        assertEquals(1, keyboard.getChildCount());
        manager.dismiss(left, false);
        // Near the right side the preview is held inside the keyboard at 300 - width +
        // rightEdgeOffset. With density 1 that is 237 rather than the centred 270.
        assertEquals(300 - width - 3, place(manager, keyboard, new Key('p', "p", 280, 100, 40, 50)).leftMargin);
    }

    @Test
    public void edgePreviewOfAKeyWithoutMoreKeysTakesItsEdgeState() {
        KeyPreviewView view = new KeyPreviewView(RuntimeEnvironment.getApplication(), null);
        // The arguments false and 1 must produce a drawable state that includes state_first.
        view.setBackgroundState(false, 1);
        assertTrue(StateSet.stateSetMatches(new int[] { android.R.attr.state_first }, view.getDrawableState()));
    }

    @Test
    public void rendererDrawsEachPointersPreviewIntoItsBitmap() {
        KeyboardTheme theme = new KeyboardTheme();
        PreviewRenderer renderer = new PreviewRenderer(theme);
        renderer.onLayout(null, 100, 80);
        PointerTracker first = new PointerTracker(0);
        first.onDown(10, 20, 0);
        first.onMove(60, 20);
        PointerTracker second = new PointerTracker(1);
        second.onDown(50, 70, 0);
        second.onMove(50, 40);
        // Each tracker's down and move give one straight path, and the renderer is given one
        // preview per pointer.
        renderer.updatePreview(first);
        renderer.updatePreview(second);

        Bitmap screen = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(screen));
        // Point 35,20 is midway along the first path (x 10 to 60 at y 20), and 50,55 is midway
        // along the second (y 70 to 40 at x 50), so both take the preview colour. Point 90,75 lies
        // off both paths and stays 0, fully transparent.
        assertEquals(theme.gesturePreviewColor, screen.getPixel(35, 20));
        assertEquals(theme.gesturePreviewColor, screen.getPixel(50, 55));
        assertEquals(0, screen.getPixel(90, 75));
    }
}
