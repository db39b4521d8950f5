package com.cmcm.gl.engine.shader.custom;

import com.cmcm.gl.engine.material.shader.Shader;

/** Stands in for the GL engine's custom shader: a shader built from the caller's own sources. */
public class CustomShader extends Shader {
}
