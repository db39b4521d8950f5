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
	private Vector3 savedState;
	private Vector3 savedColor;
	private Vector3 savedTransform;

	ArrayList<SceneAnimator> savedChildren;

	private int frameStart;
	private int frameEnd;

	private float savedAlpha;

	public ScriptTargetWrapper(ThemeController context, T target) {
		this.target = target;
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
		if (savedState == null) {
			savedState = ((SceneObject) target).getPosition().copy();
			savedTransform = ((SceneObject) target).getRotation().copy();
			savedColor = ((SceneObject) target).getScale().copy();
			savedAlpha = ((SceneObject) target).getAlpha();
			savedChildren = (ArrayList<SceneAnimator>) ((SceneObject) target).getAnimators().clone();
		} else {
			((SceneObject) target).getPosition().x = savedState.x;
			((SceneObject) target).getPosition().y = savedState.y;
			((SceneObject) target).getPosition().z = savedState.z;

			((SceneObject) target).getRotation().x = savedTransform.x;
			((SceneObject) target).getRotation().y = savedTransform.y;
			((SceneObject) target).getRotation().z = savedTransform.z;

			((SceneObject) target).getScale().x = savedColor.x;
			((SceneObject) target).getScale().y = savedColor.y;
			((SceneObject) target).getScale().z = savedColor.z;

			((SceneObject) target).setAlpha(savedAlpha);

			((SceneObject) target).clearAnimators();
		}
		for (int i = 0; i < savedChildren.size(); i++) {
			((SceneObject) target).addAnimator(savedChildren.get(i));
		}
	}

	public SceneObject getTarget() {
		return (SceneObject) target;
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("setFrame".equals(command)) {
			setFrameRange((int) params[0].mFValue, (int) params[1].mFValue);
			return null;
		}
		return target.callCommand(command, params);
	}

	public void updateFrame(int aFrame) {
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
