package com.elbelix.render.engine.node;

import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;
import com.elbelix.render.ThemeController;

import java.util.ArrayList;
import java.util.Collections;

/** A group of scene objects: updated once per frame, its children drawn far (low z) to near. */
public class CommandNode extends SceneObject {
	private final ArrayList<DepthItem> children = new ArrayList<DepthItem>();
	private final DepthComparator comparator = new DepthComparator();

	public CommandNode(ThemeController themeController) {
		super(themeController, new GlSceneNode());
	}

	public void addChild(SceneObject child) {
		child.setParent(this);
		children.add(new DepthItem(child));
	}

	/** Runs once per frame before the children draw. */
	public void update() {
	}

	@Override
	public void draw() {
		update();
		if (getAlpha() == 0) {
			return;
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).depth = (int) children.get(i).object.getPosition().z;
		}
		Collections.sort(children, comparator);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).object.dispatchDraw();
		}
	}

	/** The nearest child hit at the point (in the group's parent space), else the group itself if it takes touches. */
	@Override
	public SceneObject hitTest(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			SceneObject child = children.get(i).object;
			SceneObject hit = child.isVisible() ? child.hitTest(x - getPosition().x, y - getPosition().y) : null;
			if (hit != null) {
				return hit;
			}
		}
		return super.hitTest(x, y);
	}
}
