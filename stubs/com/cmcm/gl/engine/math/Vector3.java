package com.cmcm.gl.engine.math;

/** Stands in for the GL engine's 3D vector (one class for every package that names one): real arithmetic. */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    public void setFrom(Vector3 v) {
        set(v);
    }

    public void setZero() {
        set(0, 0, 0);
    }

    public Vector3 copy() {
        return new Vector3(x, y, z);
    }

    public void add(Vector3 v) {
        set(x + v.x, y + v.y, z + v.z);
    }

    public void subtract(Vector3 v) {
        set(x - v.x, y - v.y, z - v.z);
    }

    public void rotateX(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        set(x, y * c - z * s, y * s + z * c);
    }

    public void rotateY(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        set(x * c + z * s, y, -x * s + z * c);
    }

    public void rotateZ(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        set(x * c - y * s, x * s + y * c, z);
    }

    /** Shifts the point by the texture's offset (none when there is no texture). */
    public void applyTexture(com.cmcm.gl.engine.texture.Texture texture) {
        if (texture != null) {
            x += texture.getOffsetX();
            y += texture.getOffsetY();
        }
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
