/*
 * Wraps a ParticleSystem as a scene node and lets theme scripts change its radius and speed by
 * command name.
 */
package com.elbelix.render.engine.node;

import com.cmcm.gl.engine.c3dengine.particle.system.ParticleSystem;
import com.elbelix.render.ThemeController;

import theme_engine.script.CommandParser.ParameterObject;

/** A particle system of the given capacity and layer count over a radius. */
public class ParticleNode extends SceneNode {
	protected ParticleSystem particle;

	public ParticleNode(ThemeController themeController, int capacity, int layers, float radius) {
		super(themeController);
		createNode(capacity, layers, radius);
	}

	/**
	 * Replaces any earlier system with a new one and makes it the drawn node. setRadius and
	 * setSpeed act on the system created last.
	 */
	public void createNode(int capacity, int layers, float radius) {
		particle = ParticleSystem.create(capacity, layers, radius);
		setNode(particle);
	}

	public void setRadius(float radius) {
		particle.setRadius(radius);
	}

	public void setSpeed(float speed) {
		particle.setSpeed(speed);
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("setRadius".equals(command)) {
			setRadius(params[0].mFValue);
			return null;
		} else if ("setSpeed".equals(command)) {
			setSpeed(params[0].mFValue);
			return null;
		}
		return super.callCommand(command, params);
	}
}
