/*
 * Tests SceneUtil helpers. It checks distance, conversion of screen points to view coordinates
 * around the static Viewport centre, adding quads as mesh faces, and loading a drawable as a
 * mutable bitmap.
 */
package com.cmcm.gl.engine.c3dengine.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.cmcm.gl.engine.c3dengine.view.Viewport;
import com.lantavel.preview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneUtilTest {

    @Test
    public void distanceViewCoordsAndQuads() {
        // The points are 3 and 4 apart on the two axes, so the distance is 5.
        assertEquals(5f, SceneUtil.distance(1, 1, 4, 5), 1e-6f);
        // Viewport's centre is static, so these values stay set for later code.
        Viewport.centerX = 100;
        Viewport.centerY = 50;
        // x is measured from centerX (10 - 100 = -90), and y is measured upward from centerY (50 -
        // 30 = 20).
        assertArrayEquals(new float[]{-90, 20}, SceneUtil.toViewCoords(10, 30), 0f);
        Mesh mesh = new Mesh();
        SceneUtil.addQuad(mesh, 0, 1, 2, 3);
        FaceUtil.addQuad(mesh, 4, 5, 6, 7);
        // The two quads give four faces in all.
        assertEquals(4, mesh.faces().size());
    }

    @Test
    public void loadBitmapGivesAMutableCopyOrNull() {
        Bitmap bitmap = SceneUtil.loadBitmap(RuntimeEnvironment.getApplication(), R.drawable.keyboard_theme_preview);
        assertTrue(bitmap.isMutable());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertEquals(320, bitmap.getWidth());
        // Resource id 0 yields null.
        assertNull(SceneUtil.loadBitmap(RuntimeEnvironment.getApplication(), 0));
    }
}
