package com.cmcm.gl.engine.material.shader;

import com.cmcm.gl.engine.c3dengine.text.Object3d;
import com.cmcm.gl.engine.shader.program.ShaderProgram;

/** Stands in for the GL engine's material shader: a program bound for an object when it draws. */
public class Shader extends ShaderProgram {
    public void onShaderBind(Object3d object) {
        create();
    }
}
