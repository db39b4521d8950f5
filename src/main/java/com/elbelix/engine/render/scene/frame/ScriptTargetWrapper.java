/*
 * Makes a scene object visible only within an inclusive frame range set by the "setFrame" command,
 * and forwards every other command to the wrapped target. The first time the range starts, the
 * target's position, rotation, scale, alpha and animator list are saved. Each later start restores
 * them, so every pass through the range replays from the same state.
 */
package com.elbelix.engine.render.scene.frame;

import com.cmcm.gl.engine.math.Vector3;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.SceneObject;
import com.elbelix.engine.render.scene.animation.SceneAnimator;

import java.util.ArrayList;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptTarget;

public class ScriptTargetWrapper<T extends ScriptTarget> implements ScriptTarget {
	private T target;
	private Vector3 savedPosition;
	private Vector3 savedScale;
	private Vector3 savedRotation;

	ArrayList<SceneAnimator> savedAnimators;

	private int frameStart;
	private int frameEnd;

	private float savedAlpha;

	public ScriptTargetWrapper(ThemeController context, T target) {
		this.target = target;
		// Wrapped targets start hidden until updateFrame reaches their range.
		hide();
	}

	private void setFrameRange(int aStart, int aEnd) {
		frameStart = aStart;
		frameEnd = aEnd;
	}

	private void show() {
		callCommand("setVisible", new ParameterObject(true));
	}

	private void hide() {
		callCommand("setVisible", new ParameterObject(false));
	}

	private void captureState() {
		if (savedPosition == null) {
			savedPosition = ((SceneObject) target).getPosition().copy();
			savedRotation = ((SceneObject) target).getRotation().copy();
			savedScale = ((SceneObject) target).getScale().copy();
			savedAlpha = ((SceneObject) target).getAlpha();
			// The target must be a SceneObject; these casts throw otherwise.
			savedAnimators = (ArrayList<SceneAnimator>) ((SceneObject) target).getAnimators().clone();
		} else {
			((SceneObject) target).getPosition().x = savedPosition.x;
			((SceneObject) target).getPosition().y = savedPosition.y;
			((SceneObject) target).getPosition().z = savedPosition.z;

			((SceneObject) target).getRotation().x = savedRotation.x;
			((SceneObject) target).getRotation().y = savedRotation.y;
			((SceneObject) target).getRotation().z = savedRotation.z;

			((SceneObject) target).getScale().x = savedScale.x;
			((SceneObject) target).getScale().y = savedScale.y;
			((SceneObject) target).getScale().z = savedScale.z;

			((SceneObject) target).setAlpha(savedAlpha);

			((SceneObject) target).clearAnimators();
		}
		for (int i = 0; i < savedAnimators.size(); i++) {
			((SceneObject) target).addAnimator(savedAnimators.get(i));
		}
	}

	public SceneObject getTarget() {
		return (SceneObject) target;
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("setFrame".equals(command)) {
			// Both bounds are truncated from floats and are inclusive.
			setFrameRange((int) params[0].mFValue, (int) params[1].mFValue);
			return null;
		}
		return target.callCommand(command, params);
	}

	public void updateFrame(int aFrame) {
		// With a range of 10 to 20, frames 10 through 20 show the target and frame 10 also saves
		// or restores its state; any other frame, including -1, hides it.
		if (aFrame >= frameStart && aFrame <= frameEnd) {
			show();
			if (aFrame == frameStart) {
				captureState();
			}
		} else {
			hide();
		}
	}

}
