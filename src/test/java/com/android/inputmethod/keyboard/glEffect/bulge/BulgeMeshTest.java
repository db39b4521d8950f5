/*
 * Drives the bulge mesh's touch handling and its touch-point pool under Robolectric. The first
 * test sends a down and then an up at one spot. It reads the private activeTouch field through
 * reflection and calls the shared TweenManager.update on either side of clock advances to watch
 * the point's strength rise and fall. The second test only requires that stray or surplus events
 * do not throw. The third test uses the pool directly.
 */
package com.android.inputmethod.keyboard.glEffect.bulge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BulgeMeshTest {

    @Test
    public void touchRaisesTheBulgeOnDownAndLowersItOnUp() throws Exception {
        // Gets the engine singleton before the mesh starts any tween.
        Engine.getInstance();
        BulgeMesh mesh = new BulgeMesh();
        mesh.resize(100, 50);
        java.lang.reflect.Field active = BulgeMesh.class.getDeclaredField("activeTouch");
        active.setAccessible(true);

        mesh.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 10, 0));
        TouchPoint point = (TouchPoint) active.get(mesh);
        // The expected target of 0.25, 0.8 matches 25/100 and 1 - 10/50 on the 100 by 50 mesh, so
        // y is counted up from the bottom edge.
        assertEquals(0.25f, point.targetPosition.x, 0.001f);
        assertEquals(0.8f, point.targetPosition.y, 0.001f);
        // The first update picks up the tween the down started, and the second, 150 ms later, must
        // find full strength.
        TweenManager.update();
        SystemClock.sleep(150);
        TweenManager.update();
        assertEquals(0.45f, point.strength, 0.001f);

        // After the up, 250 ms must be enough for strength to fall to 0 and for the point to turn
        // inactive.
        mesh.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 25, 10, 0));
        TweenManager.update();
        SystemClock.sleep(250);
        TweenManager.update();
        assertEquals(0f, point.strength, 0.001f);
        assertEquals(false, point.active);
    }

    @Test
    public void touchesWithoutAPointAreIgnored() {
        BulgeMesh mesh = new BulgeMesh();
        mesh.resize(100, 50);
        // There is no assertion, so the test passes as long as none of these throws: a move and an
        // up with no held point, then more downs than the pool test below shows a pool has points.
        mesh.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 25, 10, 0));
        mesh.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 25, 10, 0));
        for (int i = 0; i < 4; i++) {
            mesh.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 10, 0));
        }
        mesh.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 10, 0));
    }

    @Test
    public void touchPoolHandsOutFreePointsOnly() {
        TouchPool pool = new TouchPool(new BulgeMesh());
        TouchPoint first = pool.acquire();
        TouchPoint second = pool.acquire();
        assertNotSame(first, second);
        pool.acquire();
        // Three acquires succeed and the fourth gets null, so an exhausted pool hands out nothing.
        assertNull(pool.acquire());
        // Release is called on the point itself, and it returns the point to where the next
        // acquire finds it.
        second.release();
        assertSame(second, pool.acquire());
    }
}
