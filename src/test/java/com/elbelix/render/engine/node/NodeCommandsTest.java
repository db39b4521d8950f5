/*
 * Tests the script commands and per-frame behavior of several node types: TransformSwitcher,
 * RotatingNode, OrbitModel and ModelNode. Each node is registered in the controller's script
 * engine with loadScript, changed through engine.runScript at handle 1 and advanced with
 * dispatchDraw. The model test writes a small OBJ file to a temporary folder and registers its
 * path as a resource before the node loads it.
 */
package com.elbelix.render.engine.node;

import static org.junit.Assert.assertEquals;

import com.cmcm.gl.engine.c3dengine.particle.system.ParticleSystem;
import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.effect.transform.SwitchNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class NodeCommandsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ThemeController controller = new ThemeController(RuntimeEnvironment.getApplication(), null);
	private final ScriptEngine engine = controller.getScriptEngine();

	/**
	 * Runs a script at handle 1 and returns its float result.
	 */
	private float run(String script) {
		return engine.runScript(1, script).mFValue;
	}

	@Test
	public void transformSwitcherSwitchesThroughItsSources() {
		// Three comma-separated sources become three transforms.
		TransformSwitcher switcher = TransformSwitcher.fromAttributes(controller,
				new HashMap<String, String>(Collections.singletonMap("src", "a.png,b.png,c.png")), new TransformSwitcher(controller));
		switcher.loadScript("Sw");
		assertEquals(3, run("Sw.getTransformsSize()"), 0);

		// Without a script choice the first draw leaves the switcher at 180 degrees about y; after
		// preSwitch(1), one draw sets alpha to 1 / FRAMES.
		switcher.dispatchDraw();
		assertEquals(180, switcher.getRotation().y, 0);
		engine.runScript(1, "Sw.preSwitch(1)");
		switcher.dispatchDraw();
		assertEquals(1f / SwitchNode.FRAMES, switcher.getAlpha(), 1e-5);
	}

	@Test
	public void switcherScriptPicksTheFirstSwitchAndTheNextOnesAfterEach() {
		// The onPreSwitch handler counts its calls in n and picks transform 0 each time.
		engine.load("Sw.onPreSwitch { n = n + 1; Sw.preSwitch(0) }");
		TransformSwitcher switcher = TransformSwitcher.fromAttributes(controller,
				new HashMap<String, String>(Collections.singletonMap("src", "a.png,b.png")), new TransformSwitcher(controller));
		switcher.loadScript("Sw");
		// attachPreSwitch hooks the handler, so the first draw already asks the script, which
		// picks 0 and leaves rotation at 0 rather than the 180 seen without it.
		switcher.attachPreSwitch();
		switcher.dispatchDraw();
		assertEquals(0, switcher.getRotation().y, 0);
		assertEquals(1, engine.getValue(switcher.scriptId, "n").mFValue, 0);
		engine.runScript(1, "Sw.preSwitch(1)");
		// FRAMES draws after preSwitch(1) complete that switch, after which the handler is asked
		// again and n becomes 2.
		for (int i = 0; i < SwitchNode.FRAMES; i++) {
			switcher.dispatchDraw();
		}
		assertEquals(2, engine.getValue(switcher.scriptId, "n").mFValue, 0);
	}

	@Test
	public void rotatingNodeTurnsAndResets() {
		// Two draws turn the node to 6 degrees about y, and reset returns it to 0.
		RotatingNode node = new RotatingNode(controller, 8, 50, 2, 0, 3, 0, 1, 1);
		node.loadScript("R");
		node.dispatchDraw();
		node.dispatchDraw();
		assertEquals(6, node.getRotation().y, 0);
		engine.runScript(1, "R.reset()");
		assertEquals(0, node.getRotation().y, 0);
	}

	@Test
	public void orbitModelTakesItsRadius() {
		OrbitModel orbit = new OrbitModel(controller, 20, 1, 10);
		orbit.loadScript("O");
		// setRadius reaches the ParticleSystem behind the node, while setX moves the node itself.
		engine.runScript(1, "O.setRadius(40); O.setOrbitSpeedX(2); O.setX(3)");
		assertEquals(40, ((ParticleSystem) orbit.getNode()).getRadius(), 0);
		assertEquals(3, orbit.getPosition().x, 0);
	}

	@Test
	public void modelNodeLoadsItsModelFile() throws Exception {
		File obj = folder.newFile("dock.obj");
		// Three vertices spanning 4 in x and 2 in y, one texture coordinate, and one face whose
		// first corner has a texture index and the others do not.
		Files.write(obj.toPath(), "v 0 0 0\nv 4 0 0\nv 0 2 0\nvt 0 0\nf 1/1 2 3\n".getBytes());
		HashMap<String, Object> res = new HashMap<String, Object>();
		// The resource key model_dock maps to the file path, and ModelNode is given that key.
		res.put("model_dock", obj.getPath());
		controller.setResources(res);
		ModelNode model = new ModelNode(controller, "model_dock");
		model.loadScript("M");
		Mesh mesh = (Mesh) model.getNode();
		assertEquals(3, mesh.points().size());
		assertEquals(1, mesh.faces().size());
		assertEquals(4, mesh.width(), 0);
		// The script result expects getScaleX to be 1, since 1 * 2 = 2.
		assertEquals(2, run("M.getScaleX() * 2"), 0);
	}
}
