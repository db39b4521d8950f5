/*
 * Drives frame-ranged children through three phases from one counter that update advances each
 * tick. Children go to the fade-in, repeating or fade-out list according to the dividing index at
 * the time they are added. Fade-in runs until the counter reaches fadeInAniFrame; then the counter
 * restarts and the repeating list loops every repeatFrameNumber ticks, while the fade-out list,
 * when enabled, gets the same counter. Scripts set all of this through callCommand.
 */
package com.elbelix.engine.render.scene.frame;

import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.CommandNode;

import java.util.ArrayList;
import java.util.List;

import theme_engine.script.CommandParser.ParameterObject;

public class FrameSequence extends CommandNode {
	private List<ScriptTargetWrapper> frames = new ArrayList<ScriptTargetWrapper>();
	private List<ScriptTargetWrapper> fadeInFrames = new ArrayList<ScriptTargetWrapper>();
	private List<ScriptTargetWrapper> fadeOutFrames = new ArrayList<ScriptTargetWrapper>();

	private int repeatFrameNumber = 500;
	private int dividingIndex = 1;
	private int fadeInAniFrame = 0;
	private boolean drawFadeIn = true;
	private boolean drawFadeOut = false;
	private boolean repeating = false;
	private boolean drawFadeInFinish = false;
	private boolean initialized = false;

	private int frameCounter = 0;

	public FrameSequence(ThemeController context) {
		super(context);
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("addChild".equals(command)) {
			for (int i = 0; i < params.length; i++) {
				addChild((ScriptTargetWrapper) params[i].mOValue);
			}
			return null;
		} else if ("setRepeatFrameNumber".equals(command)) {
			// Numbers arrive as floats and are truncated, so 2.7 becomes 2.
			setRepeatFrameNumber((int) params[0].mFValue);
			return null;
		} else if ("resetFrameIndex".equals(command)) {
			resetFrameIndex();
			return null;
		} else if ("setDividingIndex".equals(command)) {
			setDividingIndex((int) params[0].mFValue);
			return null;
		} else if ("setDrawFadeIn".equals(command)) {
			setDrawFadeIn(params[0].mBValue);
			return null;
		} else if ("setDrawFadeOut".equals(command)) {
			setDrawFadeOut(params[0].mBValue);
			return null;
		} else if ("setFadeInAniFrame".equals(command)) {
			setFadeInAniFrame((int) params[0].mFValue);
			return null;
		} else if ("getDrawFadeInFinish".equals(command)) {
			return new ParameterObject(getDrawFadeInFinish());
		}
		return super.callCommand(command, params);
	}

	private void updateChildren(int aIndex, List<ScriptTargetWrapper> frameSet) {
		for (ScriptTargetWrapper wrapper : frameSet) {
			wrapper.updateFrame(aIndex);
		}
	}

	public boolean getDrawFadeInFinish() {
		return drawFadeInFinish;
	}

	@Override
	public void update() {
		super.update();
		if (!initialized) {
			// Phase flags are rechecked after a setter clears initialized; with no fade-in
			// children or a zero length, the sequence starts straight in the repeating phase.
			if (fadeInFrames.size() == 0 || fadeInAniFrame == 0) {
				drawFadeIn = false;
				drawFadeInFinish = true;
				repeating = true;
			}
			if (fadeOutFrames.size() == 0) {
				drawFadeOut = false;
			}
			initialized = true;
		}
		if (drawFadeIn) {
			// With fadeInAniFrame 30, fade-in children see counters 0 to 29; on the tick the
			// counter reaches 30 it resets to 0 and repeating starts.
			if (frameCounter >= fadeInAniFrame) {
				frameCounter = 0;
				drawFadeIn = false;
				repeating = true;
				drawFadeInFinish = true;
			}
			updateChildren(frameCounter, fadeInFrames);
		}
		if (repeating) {
			if (frameCounter >= repeatFrameNumber) {
				frameCounter = 0;
			}
			if (drawFadeIn) {
				// Reached when a fade-in was restarted after repeating began; -1 falls outside any
				// range starting at 0 or above, so those children hide.
				updateChildren(-1, frames);
			} else {
				updateChildren(frameCounter, frames);
			}
		}
		if (drawFadeOut) {
			updateChildren(frameCounter, fadeOutFrames);
		}
		frameCounter++;
	}

	public void setRepeatFrameNumber(int repeatFrameNumber) {
		this.repeatFrameNumber = repeatFrameNumber;
	}

	public void addChild(ScriptTargetWrapper targetWrapper) {
		// 0 = fade-in, 1 = repeating, 2 = fade-out
		switch (dividingIndex) {
		case 0:
			fadeInFrames.add(targetWrapper);
			break;
		case 1:
			frames.add(targetWrapper);
			break;
		case 2:
			fadeOutFrames.add(targetWrapper);
			break;
		}
		// The unwrapped target joins the scene tree even when the dividing index is outside 0 to 2
		// and the wrapper lands in no list.
		super.addChild(targetWrapper.getTarget());
	}

	public void setDrawFadeIn(boolean drawFadeIn) {
		this.drawFadeIn = drawFadeIn;
		if (this.drawFadeIn) {
			drawFadeInFinish = false;
			initialized = false;
		}
	}

	public void setDividingIndex(int dividingIndex) {
		this.dividingIndex = dividingIndex;
	}

	public void setDrawFadeOut(boolean drawFadeOut) {
		this.drawFadeOut = drawFadeOut;
		initialized = false;
	}

	public void setFadeInAniFrame(int fadeInAniFrame) {
		this.fadeInAniFrame = fadeInAniFrame;
	}

	public void resetFrameIndex() {
		frameCounter = 0;
	}
}
