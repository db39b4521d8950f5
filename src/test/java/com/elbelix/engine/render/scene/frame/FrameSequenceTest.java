/*
 * Drives FrameSequence through script commands and checks, draw by draw, which wrapped objects are
 * visible. Each sequence test builds planes named for the script engine and configures the
 * sequence with engine.runScript calls to wrap, setFrame, repeat, dividing-index and fade
 * settings. It then calls dispatchDraw once per frame and records visibility. The last two tests
 * check AnimatedSprite, whose src and frame attributes decide which entry each prepareRender
 * shows.
 */
package com.elbelix.engine.render.scene.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.Plane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class FrameSequenceTest {
	/**
	 * All fields share one controller, so the planes, the sequence and the script engine see the
	 * same named objects.
	 */
	private final ThemeController controller = new ThemeController(RuntimeEnvironment.getApplication(), null);
	private final ScriptEngine engine = controller.getScriptEngine();
	private final FrameSequence sequence = new FrameSequence(controller);

	/**
	 * loadScript registers the plane under the given name, which the scripts then use as a bare
	 * identifier.
	 */
	private Plane plane(String name) {
		Plane plane = new Plane(controller, 10, 10);
		plane.loadScript(name);
		return plane;
	}

	/**
	 * Each step draws one sequence frame before reading visibility, so seen[i] is the state after
	 * draw i; repeated calls keep drawing further frames of the same sequence.
	 */
	private boolean[] visibility(Plane plane, int frames) {
		boolean[] seen = new boolean[frames];
		for (int i = 0; i < frames; i++) {
			sequence.dispatchDraw();
			seen[i] = plane.isVisible();
		}
		return seen;
	}

	@Test
	public void repeatShowsEachObjectInItsRangeAndRestoresItsStartState() {
		Plane a = plane("A");
		sequence.loadScript("Seq");
		// The plane is wrapped to show only in frames 1 to 2 of a four-frame repeat.
		engine.runScript(1, "w = ObjectFactory.wrap(A); w.setFrame(1, 2); Seq.setRepeatFrameNumber(4); Seq.addChild(w)");
		// Draw 5 is frame 0 again after the four-frame repeat, so the plane is hidden there and
		// shown again on the next draw.
		assertArrayEquals(new boolean[] {false, true, true, false, false}, visibility(a, 5));
		// Moving the plane between repeats checks that the restart puts its position back to its
		// start value of 0.
		a.getPosition().x = 50;
		assertArrayEquals(new boolean[] {true}, visibility(a, 1));
		assertEquals(0, a.getPosition().x, 0);
	}

	@Test
	public void fadeInRunsBeforeTheRepeatingPart() {
		Plane in = plane("In");
		Plane loop = plane("Loop");
		sequence.loadScript("Seq");
		engine.runScript(1, "Seq.setDividingIndex(0); i = ObjectFactory.wrap(In); i.setFrame(0, 0); Seq.addChild(i)\n"
				+ "Seq.setDividingIndex(1); l = ObjectFactory.wrap(Loop); l.setFrame(1, 1); Seq.addChild(l)\n"
				+ "Seq.setFadeInAniFrame(2)");
		// Each visibility call draws two more frames, so In is read over draws 1 and 2 and Loop
		// over draws 3 and 4.
		assertArrayEquals(new boolean[] {true, false}, visibility(in, 2));
		assertArrayEquals(new boolean[] {false, true}, visibility(loop, 2));
		assertTrue(engine.runScript(1, "Seq.getDrawFadeInFinish()").mBValue);
	}

	@Test
	public void fadeOutRunsWithTheRepeatingPart() {
		Plane out = plane("Out");
		sequence.loadScript("Seq");
		// Out is added after dividing index 2 with setDrawFadeOut(true); over three draws it shows
		// only on the second, matching its setFrame(1, 1).
		engine.runScript(1, "Seq.setDividingIndex(2); o = ObjectFactory.wrap(Out); o.setFrame(1, 1); Seq.addChild(o)\n"
				+ "Seq.setDrawFadeOut(true)");
		assertArrayEquals(new boolean[] {false, true, false}, visibility(out, 3));
	}

	/** The entry the sprite shows in each of {@code frames} draws. */
	private static int[] entriesDrawn(AnimatedSprite sprite, int frames) {
		int[] entries = new int[frames];
		for (int i = 0; i < frames; i++) {
			sprite.prepareRender(null);
			// currentEntry is read after prepareRender, so entries[i] is the entry shown by draw
			// i.
			entries[i] = sprite.currentEntry;
		}
		return entries;
	}

	@Test
	public void animatedSpriteStepsThroughTheFramesOfEachSource() {
		Map<String, String> attrs = new HashMap<String, String>();
		// Two sources with frame counts 2 and 1 give the entry sequence 0, 0, 1 and then start
		// again from 0.
		attrs.put("src", "walk,jump");
		attrs.put("frame", "2,1");
		AnimatedSprite sprite = AnimatedSprite.fromAttributes(controller, attrs, new AnimatedSprite(controller, 64, 64));
		assertArrayEquals(new int[] {0, 0, 1, 0, 0}, entriesDrawn(sprite, 5));
		// The sprite keeps the 64 by 64 size of the instance passed to fromAttributes.
		assertEquals(64, sprite.getNode().width(), 0);
	}

	@Test
	public void animatedSpriteShowsASourceWithoutFrameCountOnceAndDrawsWithoutSources() {
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("src", "walk,jump");
		// Only the first source has a frame count; the second still shows for one draw, giving 0,
		// 0, 1, 0.
		attrs.put("frame", "2");
		AnimatedSprite sprite = AnimatedSprite.fromAttributes(controller, attrs, new AnimatedSprite(controller, 64, 64));
		assertArrayEquals(new int[] {0, 0, 1, 0}, entriesDrawn(sprite, 4));
		// Reapplying the attributes without src to the same sprite and drawing once must complete
		// without an exception.
		attrs.remove("src");
		AnimatedSprite.fromAttributes(controller, attrs, sprite).prepareRender(null);
	}
}
