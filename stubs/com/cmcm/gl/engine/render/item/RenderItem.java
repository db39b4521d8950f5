package com.cmcm.gl.engine.render.item;

import com.cmcm.gl.engine.shader.program.ShaderProgram;

/** Stands in for the GL engine's render item: one recorded draw with its shader, alpha, size and data. */
public class RenderItem {
    public ShaderProgram shader;
    public float alpha = 1;
    public Object data;
    public int width;
    public int height;
}
