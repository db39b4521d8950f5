/*
 * Tests the static TweenManager. A tween started on a mesh, a batch item, a particle sprite or a
 * plain holder runs its TweenState callbacks as update() is called while the clock advances. The
 * tests cover delays, removal, repeats and a zero duration. Time moves by SystemClock.sleep or by
 * idling the main looper. The first update after startTween fires start and an update. setUp gets
 * the engine instance before each test.
 */
package com.cmcm.gl.engine.c3dengine.tween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.batch.SpriteBatch;
import com.cmcm.gl.engine.c3dengine.batch.SpriteItem;
import com.cmcm.gl.engine.c3dengine.particle.TweenSprite;
import com.cmcm.gl.engine.c3dengine.text.Plane;
import com.cmcm.gl.engine.c3dengine.tween.holder.DummyTween;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TweenManagerTest {
    /**
     * Records each callback in call order and keeps the last value passed to onUpdate.
     */
    static class Recorder extends TweenState {
        final ArrayList<String> calls = new ArrayList<String>();
        float value = -1;

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onUpdate(float v) {
            value = v;
            calls.add("update");
        }

        @Override
        public void onEnd() {
            calls.add("end");
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    /**
     * Builds a state that sets only endX, so the default ease applies.
     */
    static TweenState moveTo(float x) {
        TweenState s = new TweenState();
        s.endX = x;
        return s;
    }

    @Before
    public void setUp() {
        Engine.getInstance();
    }

    @Test
    public void startTweenEasesEveryKindOfTargetToItsEnd() {
        Plane mesh = new Plane(10, 10);
        SpriteBatch batch = new SpriteBatch(false);
        SpriteItem item = new SpriteItem(batch, 0, 0, 2, 2);
        TweenSprite sprite = new TweenSprite();
        DummyTween group = new DummyTween();
        Recorder values = new Recorder();
        // This state tweens a plain value from 10 to 20 and reports it through onUpdate.
        values.setStartValue(10);
        values.setEndValue(20);
        TweenManager.startTween(mesh, 100, moveTo(100));
        TweenManager.startTween(item, 100, moveTo(10));
        TweenManager.startTween(sprite, 100, moveTo(10));
        TweenManager.startTween(group, 100, values);

        TweenManager.update();
        SystemClock.sleep(50);
        TweenManager.update();
        // QUAD_OUT by default: half the time is three quarters of the way
        assertEquals(75, mesh.position().x, 0.01);
        assertEquals(7.5, sprite.getX(), 0.01);
        // The item's top-right corner sits half its width of 2 to the right of its x.
        assertEquals(7.5 + 1, batch.points().getX(item.topRightIndex), 0.01);
        // The value going from 10 to 20 gives 10 + 0.75 times 10 = 17.5.
        assertEquals(17.5, values.value, 0.01);

        SystemClock.sleep(60);
        TweenManager.update();
        assertEquals(100, mesh.position().x, 0.01);
        assertEquals(20, values.value, 0.01);
        // Updates at 0, 50 and 110 ms give three update calls, and end and finish follow once 100
        // ms has passed. Both targets then lose their tween child.
        assertEquals("[start, update, update, update, end, finish]", values.calls.toString());
        assertNull(mesh.getTweenChild());
        assertNull(group.getTweenChild());
    }

    @Test
    public void delayedTweenStartsAfterItsDelay() {
        Recorder state = new Recorder();
        state.setDelay(300);
        TweenManager.startTween(new DummyTween(), 100, state);
        TweenManager.update();
        // idleMainLooper advances the clock, and at 299 ms the 300 ms delay has not passed, so no
        // callback has fired.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        TweenManager.update();
        assertTrue(state.calls.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        TweenManager.update();
        // One more millisecond completes the delay, so start and the first update fire.
        assertEquals("[start, update]", state.calls.toString());
        // Lets the tween run out over its 100 ms duration.
        SystemClock.sleep(100);
        TweenManager.update();
    }

    @Test
    public void removeTweenOfStopsItAndFinishesItsState() {
        DummyTween target = new DummyTween();
        Recorder state = new Recorder();
        TweenManager.startTween(target, 100, state);
        TweenManager.update();
        TweenManager.removeTweenOf(target);
        SystemClock.sleep(50);
        TweenManager.update();
        // Removal skips end but still calls finish, on the next update.
        assertEquals("[start, update, finish]", state.calls.toString());
        assertNull(target.getTweenChild());

        // a delayed tween removed before its start never runs
        Recorder delayed = new Recorder();
        delayed.setDelay(100);
        DummyTween later = new DummyTween();
        TweenManager.startTween(later, 100, delayed);
        TweenManager.removeTweenOf(later);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        TweenManager.update();
        // A tween removed during its delay gets only finish.
        assertEquals("[finish]", delayed.calls.toString());
    }

    @Test
    public void updateRunsEachLiveTweenOncePerFrameAndRepeats() {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        b.setRepeat(1);
        TweenManager.startTween(new DummyTween(), 100, a);
        TweenManager.startTween(new DummyTween(), 100, b);
        TweenManager.update();
        TweenManager.update();
        // Two updates at the same clock time give one start plus two updates each, and subtracting
        // 1 leaves out the start.
        assertEquals(2, a.calls.size() - 1);
        assertEquals(2, b.calls.size() - 1);
        SystemClock.sleep(100);
        TweenManager.update();
        assertTrue(a.calls.contains("end"));
        // After 100 ms, a has ended, while b, with one repeat, runs another round instead of
        // ending.
        assertFalse("one repeat left", b.calls.contains("end"));
        SystemClock.sleep(100);
        TweenManager.update();
        assertTrue(b.calls.contains("finish"));
        // a zero duration jumps to the end at once
        Recorder now = new Recorder();
        TweenManager.startTween(new DummyTween(), 0, now);
        // All four callbacks run inside startTween itself, with no update call.
        assertEquals("[start, update, end, finish]", now.calls.toString());
    }
}
