/*
 * Holds a list of scene objects, an optional command node and the theme controller, and fans the
 * ready, prepare, detach and dispose calls out to every object in insertion order. Adding an
 * object that has depth testing enabled raises a flag that renderers can query.
 */
package com.elbelix.render.element;

import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.CommandNode;
import com.elbelix.render.engine.node.SceneObject;

import java.util.ArrayList;

public class BaseWallpaper {
	private ArrayList<SceneObject> objects;
	private CommandNode node;
	public ThemeController themeController;
	/**
	 * Set once any added object has depth testing enabled; nothing here resets it, not even
	 * dispose or clearing the list.
	 */
	private boolean hasDepthTest = false;

	public BaseWallpaper(ThemeController themeController) {
		this.themeController = themeController;
		objects = new ArrayList<SceneObject>();
	}

	public void notifyReady() {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).onReady();
		}
	}

	public final void prepareRender(RenderContext context) {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).prepareRender(context);
		}
	}

	public final void addObject(SceneObject obj) {
		objects.add(obj);
		if (obj.hasDepthTestEnabled()) {
			hasDepthTest = true;
		}
	}

	public void setNode(CommandNode node) {
		this.node = node;
	}

	public boolean hasDepthTest() {
		return hasDepthTest;
	}

	public CommandNode getNode() {
		return node;
	}

	public void dispose() {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).destroy();
		}
		// After this the list is empty and the controller null, so later calls that go through
		// themeController would throw.
		objects.clear();
		themeController = null;
	}

	public void detach() {
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).onDetach();
		}
	}
}
