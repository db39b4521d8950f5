/*
 * Runs as a JUnit test so that Robolectric can host the activity. Native graphics mode makes
 * decor.draw produce real pixels for the PNG. The clock runs just past the demo's last key press
 * before the view tree is printed depth first and the screen is drawn.
 */
package com.lantavel.preview;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lantavel.preview.view.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric as a user opens it: launches PreviewActivity, lets the demo type, prints what the
 * screen holds and saves a screenshot to target/preview.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewRun {

    @Test
    public void run() throws Exception {
        PreviewActivity activity = Robolectric.setupActivity(PreviewActivity.class);
        // The first key goes down at 1000 ms and the eighth (i = 7) at 3100 ms; 50 ms more runs
        // that press but stops before the stub view releases it 100 ms later, so the last key is
        // drawn pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 + 7 * 300 + 50));
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must exist, or FileOutputStream throws FileNotFoundException;
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/preview.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/preview.png");
    }

    private static void print(View view, String indent) {
        // Only ids whose top byte is 0x7f, the app's own package, are named: 0x7f0a0012 >>> 24 is
        // 0x7f, while android.R.id.content (0x01020002) gives 1 and NO_ID fails the > 0 test, so
        // getResourceEntryName is never asked for an id it cannot name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " @" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " [" + view.getLeft() + "," + view.getTop()
                + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses into each child, indenting two spaces more per level.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
