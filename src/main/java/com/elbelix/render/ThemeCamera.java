package com.elbelix.render;

import android.graphics.ColorMatrix;

import com.elbelix.render.engine.util.Damper;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

/**
 * The theme's camera: its position eases toward the one a script sets, once per frame; it keeps the
 * colour adjustment (a 4x5 colour matrix) the scene is drawn with.
 */
public class ThemeCamera implements CommandHandler {
	private final Damper[] position = {new Damper(), new Damper(), new Damper()};
	private final ColorMatrix colorAdjust = new ColorMatrix();

	public ThemeCamera() {
		for (Damper d : position) {
			d.setSmoothing(0.2f);
		}
	}

	public void update() {
		for (Damper d : position) {
			d.update();
		}
	}

	public ColorMatrix getColorAdjust() {
		return colorAdjust;
	}

	/** Takes the host's colour matrix with its alpha scaled by alpha (0..255). */
	public void applyAlpha(float[] matrix, float alpha) {
		colorAdjust.set(matrix);
		colorAdjust.getArray()[18] *= alpha / 255f;
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("setPosition".equals(command)) {
			for (int i = 0; i < 3; i++) {
				position[i].setTarget(params[i].mFValue);
			}
		} else if ("getX".equals(command)) {
			return new ParameterObject(position[0].getValue());
		} else if ("getY".equals(command)) {
			return new ParameterObject(position[1].getValue());
		} else if ("getZ".equals(command)) {
			return new ParameterObject(position[2].getValue());
		}
		return null;
	}
}
