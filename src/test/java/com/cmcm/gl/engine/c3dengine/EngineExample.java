/*
 * Runs the engine pieces one after another and prints what each yields, with no assertions. A
 * plane is tweened along x and stepped by drawFrame, and a particle emitter is filled and recycled
 * on the GL looper. A sprite batch item is written into its batch's points, and a text label is
 * rendered to a texture. Native graphics mode lets the label's text rendering run.
 */
package com.cmcm.gl.engine.c3dengine;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.batch.SpriteBatch;
import com.cmcm.gl.engine.c3dengine.batch.SpriteItem;
import com.cmcm.gl.engine.c3dengine.particle.ParticleEmitter;
import com.cmcm.gl.engine.c3dengine.text.Object3d;
import com.cmcm.gl.engine.c3dengine.text.Plane;
import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.cmcm.gl.engine.c3dengine.text.TextLabel;
import com.cmcm.gl.engine.c3dengine.tween.Eases;
import com.cmcm.gl.engine.c3dengine.tween.TweenManager;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

/** The README's example: the GL engine parts as the renderer calls them (run with -Dtest=EngineExample). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineExample {
	@Test
	public void runEngineParts() throws Exception {
		Plane plane = new Plane(10, 10);
		TweenState move = new TweenState();
		move.endX = 100;
		move.setInterpolator(Eases.CIRC_IN_OUT);
		// Moves the plane to x 100 over 100 ms with CIRC_IN_OUT, and the five frames 25 ms apart
		// print its x as it eases along.
		TweenManager.startTween(plane, 100, move);
		for (int frame = 1; frame <= 5; frame++) {
			Engine.getInstance().drawFrame();
			System.out.printf("frame %d: plane at x %.1f%n", frame, plane.position().x);
			SystemClock.sleep(25);
		}

		final ParticleEmitter emitter = new ParticleEmitter(8);
		// The spawns and the recycling run as one posted task on the GL looper, and idle() runs it
		// before the counts are read.
		Engine.getInstance().post(() -> {
			for (int i = 0; i < 3; i++) {
				emitter.spawnParticle(i * 10, 0, i == 0); // the first one spawns finished
			}
			emitter.recycleParticles();
		});
		shadowOf(Engine.getInstance().getGlLooper()).idle();
		// Recycling moves finished particles from the live list to the pool, as ParticleTest
		// checks, so one of the three should show as recycled.
		System.out.printf("particles: %d live, %d recycled%n", count(emitter, "particles"), count(emitter, "pool"));

		SpriteBatch batch = new SpriteBatch(false);
		SpriteItem item = new SpriteItem(batch, 10, 0, 4, 2);
		item.addToBatch();
		// With scale 1, the 4 wide item centred at x 10 spans 8 to 12.
		System.out.printf("batch item corners: x %.1f to %.1f%n",
				batch.points().getX(item.topLeftIndex), batch.points().getX(item.topRightIndex));

		TextLabel label = new TextLabel();
		label.setTextSize(40);
		label.setText("Hey");
		// prepare with a null context renders the text into the texture of the label's first
		// child.
		label.prepare((RenderContext) null);
		System.out.printf("label \"Hey\": %.0f x %.0f, texture id %d%n", label.width(), label.height(),
				((Object3d) label.getChildAt(0)).textureSource().getTextureId());
	}

	// the emitter keeps its particles to itself
	private static int count(ParticleEmitter emitter, String name) throws Exception {
		// Reads the private list by field name, and callers pass "particles" or "pool".
		Field f = ParticleEmitter.class.getDeclaredField(name);
		f.setAccessible(true);
		return ((List<?>) f.get(emitter)).size();
	}
}
