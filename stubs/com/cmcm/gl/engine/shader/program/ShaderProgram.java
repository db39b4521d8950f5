package com.cmcm.gl.engine.shader.program;

/** Stands in for the GL engine's shader program: keeps its sources; uniforms are looked up in them, nothing is compiled. */
public class ShaderProgram {
    private String vertexShader = "";
    private String fragmentShader = "";
    private boolean created;

    public void setVertexShader(String source) {
        vertexShader = source == null ? "" : source;
    }

    public void setFragmentShader(String source) {
        fragmentShader = source == null ? "" : source;
    }

    /** The uniform's index among the declared uniforms of both sources, -1 when neither declares it. */
    public int getUniformLocation(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("uniform\\s+\\w+\\s+(\\w+)")
                .matcher(vertexShader + "\n" + fragmentShader);
        for (int i = 0; m.find(); i++) {
            if (m.group(1).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Creates the program once, as the GL thread does before its first use. */
    public void create() {
        if (!created) {
            created = true;
            onShaderCreated();
            onProgramCreated();
        }
    }

    public void onShaderCreated() {
    }

    public boolean onProgramCreated() {
        return true;
    }
}
