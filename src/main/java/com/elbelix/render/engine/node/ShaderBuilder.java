/*
 * Resolves each name through the theme's resource manager and reads the file as UTF-8 text. create
 * does both reads at once, and build makes a new CustomShader from the stored sources on each
 * call.
 */
package com.elbelix.render.engine.node;

import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.elbelix.render.ThemeController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Builds an object's custom shader from two theme resources (or inline sources when no file is found). */
public class ShaderBuilder {
	private final String vertex;
	private final String fragment;

	private ShaderBuilder(String vertex, String fragment) {
		this.vertex = vertex;
		this.fragment = fragment;
	}

	public static ShaderBuilder create(ThemeController controller, String vertex, String fragment) {
		return new ShaderBuilder(read(controller, vertex), read(controller, fragment));
	}

	/**
	 * A name with no file, or whose read fails, is returned as it is and so becomes the shader
	 * source text itself.
	 */
	private static String read(ThemeController controller, String name) {
		File file = new File(controller.getResourceManager().resolve(name));
		if (!file.isFile()) {
			return name;
		}
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return name;
		}
	}

	public CustomShader build() {
		CustomShader shader = new CustomShader();
		shader.setVertexShader(vertex);
		shader.setFragmentShader(fragment);
		return shader;
	}
}
