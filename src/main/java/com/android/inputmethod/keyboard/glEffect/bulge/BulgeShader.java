/*
 * Builds a GLSL program that leaves vertex positions unchanged but shifts each vertex's texture
 * coordinate relative to a center point, and adds a blue-green tint that fades with distance. The
 * three setters call glUniform directly, so they only take effect while this program is bound, as
 * BulgeMesh arranges from onBindShader. The uniform locations stay zero until onProgramCreated
 * looks them up.
 */
package com.android.inputmethod.keyboard.glEffect.bulge;

import android.opengl.GLES20;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.custom.CustomShader;

class BulgeShader extends CustomShader {
	private int radiusLocation;
	private int centerLocation;
	private int ratioLocation;

	final BulgeMesh mesh;

	public BulgeShader(BulgeMesh mesh) {
		super();
		this.mesh = mesh;
		// value goes from 1 at the center to 0 at u_radius through smoothstep, and the coordinate
		// moves by 11% of that weight times its offset from the center. Example: center (0.5,0.5),
		// vertex (0.45,0.5), radius 0.45 gives value ≈ 0.966, so u ≈ 0.45 − 0.05·0.106 ≈ 0.4447.
		// The v shift is scaled by u_ratio (width/height) to correct for aspect ratio.
		setVertexShader("uniform mat4 MATRIX_MVP;\n" +
				"uniform float u_ratio;\n" +
				"uniform float u_radius;\n" +
				"uniform vec2 u_center;\n" +
				"attribute vec2 a_texCoord;\n" +
				"attribute vec4 a_position;\n" +
				"varying vec2 v_texCoord;\n" +
				"varying vec4 v_color;\n" +
				"\n" +
				"void main() {\n" +
				"\n" +
				"float distance = length(u_center - a_texCoord);\n" +
				"float value = (1.0 - smoothstep(0.0, u_radius, distance));\n" +
				"float valueVertex = value * 0.11;\n" +
				"float u = a_texCoord.x - (u_center.x - a_texCoord.x)* valueVertex;\n" +
				"float v = a_texCoord.y - (u_center.y - a_texCoord.y)* valueVertex * u_ratio;\n" +
				"\n" +
				"gl_Position = MATRIX_MVP * a_position;\n" +
				"v_texCoord = vec2(u,v);\n" +
				"v_color = value *0.5 * vec4(0.2,0.4,0.5,1.0);\n" +
				"\n" +
				"}");

		// The tint is weighted by texture alpha, so fully transparent texels receive no tint.
		setFragmentShader("precision mediump float;\n" +
				"varying vec2 v_texCoord;\n" +
				"varying vec4 v_color;\n" +
				"\n" +
				"uniform sampler2D sTexture;\n" +
				"void main() {\n" +
				"vec4 color = texture2D(sTexture, v_texCoord);\n" +
				"gl_FragColor = v_color*color.a + color;\n" +
				"}");
	}

	@Override
	public boolean onProgramCreated() {
		// Locations are cached before the base class finishes, so the setters have valid handles.
		ratioLocation = getUniformLocation("u_ratio");
		radiusLocation = getUniformLocation("u_radius");
		centerLocation = getUniformLocation("u_center");
		return super.onProgramCreated();
	}

	public void setRatio(float ratio) {
		GLES20.glUniform1f(ratioLocation, ratio);
	}

	public void setCenter(Vector3 center) {
		GLES20.glUniform2f(centerLocation, center.x, center.y);
	}

	public void setRadius(float radius) {
		GLES20.glUniform1f(radiusLocation, radius);
	}
}
