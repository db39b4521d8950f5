/*
 * Tests SceneObject behavior through a Plane named Ball that each test gets fresh. It covers
 * script setters and getters, animators that advance one step per dispatchDraw, touch scripts
 * bound by setTouchListener, attributes read by applyProperties, and hit testing in a CommandNode.
 * Scripts run at handle 1 and reach Ball by the name its loadScript registered. TimingAnimator
 * instances are registered by name in the engine's registry before scripts attach them.
 */
package com.elbelix.render.engine.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cmcm.gl.engine.c3dengine.screen.GlScreen;
import com.elbelix.render.ThemeController;
import com.elbelix.render.TouchListener;
import com.elbelix.render.engine.util.DensityUtils;
import com.elbelix.render.runtime.TimingAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class SceneObjectTest {
	private final ThemeController controller = new ThemeController(RuntimeEnvironment.getApplication(), null);
	private final ScriptEngine engine = controller.getScriptEngine();
	/**
	 * Field initializers run in order, so controller and engine exist before this plane is
	 * created.
	 */
	private final Plane ball = plane("Ball", 0);

	/**
	 * Creates a 100 by 100 plane registered under name and placed at x.
	 */
	private Plane plane(String name, float x) {
		Plane plane = new Plane(controller, 100, 100);
		plane.loadScript(name);
		plane.getPosition().x = x;
		return plane;
	}

	/**
	 * Reads the arguments two at a time as key and value.
	 */
	private static Map<String, String> attrs(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void scriptCommandsReachTheObject() {
		// z = getX + getScaleY * 2 = 10 + 2 * 2 = 14, which shows setScaleAll's arguments set the
		// x, y and z scale in order.
		engine.runScript(1, "Ball.setX(10); Ball.setYdp(2); Ball.setAlpha(0.5); Ball.setVisible(false)\n"
				+ "Ball.setScaleAll(1, 2, 3); z = Ball.getX() + Ball.getScaleY() * 2; Ball.setZ(z)");
		assertEquals(10, ball.getPosition().x, 0);
		// setYdp converts dp to pixels with DensityUtils.dpToPx.
		assertEquals(DensityUtils.dpToPx(2), ball.getPosition().y, 0);
		assertEquals(14, ball.getPosition().z, 0);
		assertEquals(0.5f, ball.getAlpha(), 0);
		assertFalse(ball.isVisible());
		assertEquals(3, ball.getScale().z, 0);
		assertFalse(engine.runScript(1, "Ball.getVisible()").mBValue);
	}

	@Test
	public void animatorsAreAddedRunAndRemoved() {
		// The animator moves X from 0 to 30 over three frames, 10 per draw, so two draws give 20.
		engine.getRegistry().register("slide", new TimingAnimator(attrs("property", "X", "from", "0", "to", "30", "frames", "3")));
		engine.runScript(1, "Ball.addAnimator(slide)");
		ball.dispatchDraw();
		ball.dispatchDraw();
		assertEquals(20, ball.getPosition().x, 1e-4);
		assertEquals(1, engine.runScript(1, "Ball.getAnimatorNum()").mFValue, 0);
		// The third draw reaches 30 and the finished animator is removed, so hasAnimator is false.
		ball.dispatchDraw();
		assertEquals(30, ball.getPosition().x, 1e-4);
		assertFalse(engine.runScript(1, "Ball.hasAnimator()").mBValue);

		// Removing all animators right after adding one leaves x at 30 through the next draw.
		engine.runScript(1, "Ball.addRepeatAnimator(slide, 1); Ball.removeAllAnimators()");
		ball.dispatchDraw();
		assertEquals(30, ball.getPosition().x, 1e-4);
	}

	@Test
	public void repeatAnimatorRunsAgainThenStops() {
		// Y goes from 0 to 10 over two frames, 5 per draw, with one repeat; y is 5 after three
		// draws, one step into the repeat, and two more draws finish and detach it.
		engine.getRegistry().register("slide", new TimingAnimator(attrs("property", "Y", "from", "0", "to", "10", "frames", "2")));
		engine.runScript(1, "Ball.addRepeatAnimator(slide, 1)");
		for (int i = 0; i < 3; i++) {
			ball.dispatchDraw();
		}
		assertEquals(5, ball.getPosition().y, 1e-4);
		ball.dispatchDraw();
		ball.dispatchDraw();
		assertEquals(0, ball.getAnimatorCount());
		engine.runScript(1, "Ball.addAnimator(slide)");
		for (int i = 0; i < 3; i++) {
			ball.dispatchDraw();
		}
		assertEquals(1, ball.getAnimatorCount());
	}

	@Test
	public void touchScriptsAreBound() {
		// The three strings bind the down, move and up scripts; move gets an empty one.
		engine.runScript(1, "Ball.setTouchListener(\"Ball.setX(onTouchDown_x_GL)\", \"\", \"Ball.setY(onTouchUp_y)\")");
		// onTouchDown_x_GL is x minus GlScreen.centerX, so centerX + 4 gives 4; onTouchUp_y is the
		// raw y, 9.
		ball.getTouchListener().onTouchDown(GlScreen.centerX + 4, 0);
		ball.getTouchListener().onTouchMove(1, 1);
		ball.getTouchListener().onTouchUp(0, 9);
		assertEquals(4, ball.getPosition().x, 0);
		assertEquals(9, ball.getPosition().y, 0);
	}

	@Test
	public void applyPropertiesReadsTheAttributes() {
		// Numeric attributes such as alpha, rotationy and z are parsed onto the object; shader_v
		// and shader_f build a custom shader whose uniform u is expected at location 0.
		SceneObject.applyProperties(attrs("scale", "2", "alpha", "0.3", "rotationx", "10", "rotationy", "20",
				"x", "1", "y", "2", "z", "3", "depthTestEnabled", "true", "shader_v", "void main(){}", "shader_f", "uniform float u;"), ball);
		assertEquals(0.3f, ball.getAlpha(), 0);
		assertEquals(20, ball.getRotation().y, 0);
		assertEquals(3, ball.getPosition().z, 0);
		assertTrue(ball.hasDepthTestEnabled());
		assertEquals(0, ball.getNode().getCustomShader().getUniformLocation("u"));
	}

	@Test
	public void hitTestFindsTheTouchedObject() {
		// Left and Right get touch handlers and Plain does not. A hit near x 100 returns Right and
		// one near x -100 returns Left. A point over Plain returns null, as does y 400, which lies
		// outside every 100-high plane.
		CommandNode group = new CommandNode(controller);
		Plane left = plane("Left", -100);
		Plane right = plane("Right", 100);
		Plane untouchable = plane("Plain", 300);
		group.addChild(left);
		group.addChild(right);
		group.addChild(untouchable);
		TouchListener listener = new TouchListener() {
			public void onTouchDown(float x, float y) {}
			public void onTouchMove(float x, float y) {}
			public void onTouchUp(float x, float y) {}
		};
		left.setTouchHandler(listener);
		right.setTouchHandler(listener);
		assertSame(right, group.hitTest(120, 10));
		assertSame(left, group.hitTest(-80, -40));
		assertNull(group.hitTest(300, 0));
		assertNull(group.hitTest(0, 400));
	}
}
