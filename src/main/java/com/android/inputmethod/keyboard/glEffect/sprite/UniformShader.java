/*
 * Wraps a custom GL shader built from vertex and fragment source strings. When the program is
 * created, it looks up a fixed set of uniform names and keeps their locations. The setters upload
 * values to those locations, and the has* checks report whether the program declares a uniform,
 * meaning its location is not -1. GLES20 uniform calls affect the currently bound program, so the
 * setters belong after binding and before drawing.
 */
package com.android.inputmethod.keyboard.glEffect.sprite;

import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.text.Object3d;
import com.cmcm.gl.engine.shader.custom.CustomShader;

public class UniformShader extends CustomShader {
	private int timeLocation;
	private int resolutionLocation;
	private int touchesLocation;
	private int scaleLocation;
	private int colorsLocation;
	private int intensitiesLocation;
	private int floatParamsLocation;
	
	private int stepLocation;
	private int centerLocation;

	public UniformShader(String vertex, String fragment) {
		setVertexShader(vertex);
		setFragmentShader(fragment);
	}

	@Override
	public void onShaderBind(Object3d shader) {
		super.onShaderBind(shader);
	}

	@Override
	public void onShaderCreated() {
		stepLocation = getUniformLocation("u_step");
		centerLocation = getUniformLocation("u_center");
		
		
		resolutionLocation = getUniformLocation("u_resolution");
		touchesLocation = getUniformLocation("u_touches");
		timeLocation = getUniformLocation("u_time");
		scaleLocation = getUniformLocation("u_scale");
		
		intensitiesLocation = getUniformLocation("u_intensities");
		colorsLocation = getUniformLocation("u_colors");
		floatParamsLocation = getUniformLocation("u_floatparams");
		
		super.onShaderCreated();
	}

	public boolean hasIntensities() {
		return intensitiesLocation != -1;
	}

	public boolean hasScale() {
		return scaleLocation != -1;
	}

	public void setTime(float time) {
		// Sends four time scales at once; for time = 3 the vec4 is (0.3, 3, 6, 12).
		GLES20.glUniform4f(timeLocation, time / 10, time, time * 2, time * 4);
	}

	public void setResolution(int screenWidth, int screenHeight) {
		GLES20.glUniform2f(resolutionLocation, screenWidth, screenHeight);
	}

	public void setTouches(int count, float[] touches) {
		// touches holds three floats per touch, and count tells GL how many vec3 values to read
		// from the start of the array.
		GLES20.glUniform3fv(touchesLocation, count, touches, 0);
	}

	public void setFloatParams(float[] params) {
		// Uploads one float for each array element.
		GLES20.glUniform1fv(floatParamsLocation, params.length, params, 0);
	}
	
	public boolean hasFloatParams() {
		return floatParamsLocation != -1;
	}
	
	public void setScale(float scale) {
		GLES20.glUniform1f(scaleLocation, scale);
	}

	public void setColors(float[] colors) {
		// Packs four floats per vec4; with 10 floats, two vec4 values are sent and the last two
		// floats are not read.
		GLES20.glUniform4fv(colorsLocation, colors.length / 4, colors, 0);
	}

	public boolean hasColors() {
		return colorsLocation != -1;
	}

	public void setIntensities(float[] intensities) {
		GLES20.glUniform1fv(intensitiesLocation, intensities.length,
				intensities, 0);
	}

	public boolean hasTouches() {
		return touchesLocation != -1;
	}

	public boolean hasResolution() {
		return resolutionLocation != -1;
	}

	public boolean hasTime() {
		return timeLocation != -1;
	}
}
