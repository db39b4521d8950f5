/*
 * Builds a scene object tree from a theme model node by recursion. createObject picks the concrete
 * type by the node's tag and reads numeric attributes with defaults. It applies the other
 * attributes unless the type's own fromAttributes already did, adds the object to the wallpaper
 * and loads the script of a named node. For a CommandNode it then builds each child node the same
 * way. The remaining methods wrap a node's attributes in a value interpolator, timing animation or
 * timer.
 */
package com.elbelix.render;

import com.elbelix.engine.render.scene.frame.AnimatedSprite;
import com.elbelix.engine.render.scene.frame.FrameSequence;
import com.elbelix.render.element.BaseWallpaper;
import com.elbelix.render.engine.node.CommandNode;
import com.elbelix.render.engine.node.ModelNode;
import com.elbelix.render.engine.node.OrbitModel;
import com.elbelix.render.engine.node.ParticleNode;
import com.elbelix.render.engine.node.Plane;
import com.elbelix.render.engine.node.RotatingGroup;
import com.elbelix.render.engine.node.RotatingNode;
import com.elbelix.render.engine.node.SceneNode;
import com.elbelix.render.engine.node.SceneObject;
import com.elbelix.render.engine.node.TransformSwitcher;
import com.elbelix.render.runtime.DInterpolatedValue;
import com.elbelix.render.runtime.InterpolatedValue;
import com.elbelix.render.runtime.ThemeTimer;
import com.elbelix.render.runtime.TimingAnimator;
import com.elbelix.render.runtime.WaveValue;

import java.util.Map;

import theme_engine.model.ThemeNode;

/**
 * Makes the theme's objects from its model nodes. A scene object, chosen by the node's tag, gets the
 * node's attributes, is added to the wallpaper, registered with the script engine under the node's
 * name (running its script's init), and, for a group, gets its child nodes as children.
 */
public class NodeFactory {

	public static SceneObject createObject(ThemeController controller, ThemeNode model, BaseWallpaper parent) {
		Map<String, String> a = model.getAttrs();
		SceneObject obj;
		// Set by the cases whose own fromAttributes call has already read the attributes, so the
		// generic pass below is skipped and nothing is applied twice.
		boolean applied = false;
		// A switch on a String compares with equals, so tags are case-sensitive, and a null tag
		// throws NullPointerException.
		switch (model.getTag()) {
		case "Scene":
			obj = new RotatingGroup(controller);
			break;
		case "Group":
			obj = new CommandNode(controller);
			break;
		case "FrameSequence":
			obj = new FrameSequence(controller);
			break;
		case "Plane":
			obj = new Plane(controller, f(a, "width", 100), f(a, "height", 100));
			break;
		case "Model":
			obj = new ModelNode(controller, a.get("src"));
			break;
		case "RotatingNode":
			// The third argument of each f or i call is the fallback handed to the parser. A node
			// with only a radius therefore gets 16 segments, 4 rings, zero speeds, resolution 1
			// and 1 layer.
			obj = RotatingNode.fromAttributes(a, new RotatingNode(controller, i(a, "segments", 16), f(a, "radius", 100), i(a, "rings", 4),
					f(a, "speedX", 0), f(a, "speedY", 0), f(a, "speedZ", 0), i(a, "resolution", 1), i(a, "layers", 1)));
			applied = true;
			break;
		case "Particle":
			obj = new ParticleNode(controller, i(a, "count", 50), i(a, "layers", 1), f(a, "radius", 100));
			break;
		case "Orbit":
			obj = new OrbitModel(controller, i(a, "count", 50), i(a, "layers", 1), f(a, "radius", 100));
			break;
		case "Switcher":
			obj = TransformSwitcher.fromAttributes(controller, a, new TransformSwitcher(controller));
			applied = true;
			break;
		case "AnimatedSprite":
			obj = AnimatedSprite.fromAttributes(controller, a, new AnimatedSprite(controller, f(a, "width", 100), f(a, "height", 100)));
			applied = true;
			break;
		default:
			// Nothing here catches this, so an unknown tag deep in the tree aborts the whole
			// build.
			throw new IllegalArgumentException("unknown object " + model.getTag());
		}
		// SceneNode objects take the SceneNode attribute pass; every other object goes through
		// SceneObject.applyProperties.
		if (!applied && obj instanceof SceneNode) {
			SceneNode.fromAttributes(a, (SceneNode) obj);
		} else if (!applied) {
			SceneObject.applyProperties(a, obj);
		}
		// With a null parent the object is added nowhere, and its children are built with the same
		// null parent.
		if (parent != null) {
			parent.addObject(obj);
		}
		// Unnamed nodes load no script, and an unnamed switcher gets no pre-switch hook. The hook
		// is attached only after loadScript.
		if (model.getName() != null) {
			obj.loadScript(model.getName());
			if (obj instanceof TransformSwitcher) {
				((TransformSwitcher) obj).attachPreSwitch();
			}
		}
		// Children are built depth-first after their parent is added and scripted. Each child is
		// added to the same wallpaper, not to this object, and also becomes this node's child.
		if (obj instanceof CommandNode) {
			for (ThemeNode child : model.getChildren()) {
				((CommandNode) obj).addChild(createObject(controller, child, parent));
			}
		}
		return obj;
	}

	private static float f(Map<String, String> attrs, String name, float defaultValue) {
		return TimingAnimator.parse(attrs.get(name), defaultValue);
	}

	private static int i(Map<String, String> attrs, String name, int defaultValue) {
		// The cast truncates toward zero, so a parsed 16.9 gives 16 and -1.5 gives -1.
		return (int) f(attrs, name, defaultValue);
	}

	public static InterpolatedValue createValueInterpolator(ThemeNode node) {
		return new InterpolatedValue(node.getAttrs());
	}

	public static DInterpolatedValue createDValueInterpolator(ThemeNode node) {
		return new DInterpolatedValue(node.getAttrs());
	}

	public static TimingAnimator createTimingAnimation(ThemeNode node) {
		return new TimingAnimator(node.getAttrs());
	}

	public static WaveValue createWaveInterpolator(ThemeNode node) {
		return new WaveValue(node.getAttrs());
	}

	public static ThemeTimer createTimer(ThemeNode node) {
		// Of the factories here, only the timer also takes the node's name.
		return new ThemeTimer(node.getName(), node.getAttrs());
	}
}
