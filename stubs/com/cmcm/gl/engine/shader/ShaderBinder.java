package com.cmcm.gl.engine.shader;

import com.cmcm.gl.engine.shader.program.ShaderProgram;

/** Stands in for the GL engine's shader binder: creates the program on first use; glUseProgram does nothing. */
public class ShaderBinder {
    public static void bind(ShaderProgram shader) {
        if (shader != null) {
            shader.create();
        }
    }

    public static void bindWithAlpha(ShaderProgram shader, float alpha) {
        bind(shader);
    }
}
