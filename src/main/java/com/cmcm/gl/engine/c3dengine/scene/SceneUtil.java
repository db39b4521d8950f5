/*
 * Static helpers for scene code: point distance, loading a raw resource as a mutable bitmap,
 * splitting quads into two mesh triangles, and turning screen touches into coordinates centred on
 * the viewport. The methods hold no state. The only thing they share is the static centre read
 * from Viewport.
 */
package com.cmcm.gl.engine.c3dengine.scene;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.cmcm.gl.engine.c3dengine.view.Viewport;

import java.io.IOException;
import java.io.InputStream;

public class SceneUtil {

    /**
     * Euclidean distance between the two points, e.g. (0,0) to (3,4) gives 5.
     */
    public static float distance(float p1x, float p1y, float p2x, float p2y) {
        return (float) Math.sqrt(Math.pow(p2x - p1x, 2) + Math.pow(p2y - p1y, 2));
    }

    public static Bitmap loadBitmap(Context context, int id) {
        return loadBitmap(context.getResources(), id);
    }

    /**
     * Any exception while opening or decoding yields null, and the stream is closed either way; a
     * decoded bitmap is replaced by a mutable ARGB_8888 copy.
     */
    public static Bitmap loadBitmap(Resources res, int id) {
        Bitmap b = null;
        InputStream is = null;

        try {
            is = res.openRawResource(id);
            b = BitmapFactory.decodeStream(is);

        } catch (Exception e) {

            b = null;

        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                //ignore
            }
        }
        if (b != null) {
            Bitmap copy = b.copy(Bitmap.Config.ARGB_8888, true);
            // The immutable decoded original is recycled once the copy exists, so only the copy is
            // returned.
            b.recycle();
            b = copy;
        }
        return b;
    }

    /**
     * Same winding as FaceUtil.addQuad: triangles (i1,i3,i2) and (i1,i4,i3).
     */
    public static void addQuad(Mesh mesh, int i1, int i2, int i3, int i4) {
        mesh.faces().addFace((short) i1, (short) i3, (short) i2);
        mesh.faces().addFace((short) i1, (short) i4, (short) i3);
    }

    // Screen coordinates relative to the viewport centre, with y pointing up.
    public static float[] toViewCoords(float x, float y) {
        // Example: with the centre at (540,960), a point (600,900) becomes (60,60).
        return new float[]{
                x - Viewport.centerX,
                0.0F - (y - Viewport.centerY)
        };
    }

    /**
     * Uses the raw screen position rather than view-local coordinates, which matches the
     * screen-based centre.
     */
    public static float[] toViewCoords(MotionEvent event) {
        return toViewCoords(event.getRawX(), event.getRawY());
    }

}
