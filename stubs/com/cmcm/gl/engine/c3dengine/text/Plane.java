package com.cmcm.gl.engine.c3dengine.text;

/** Stands in for the GL engine's plane: a width x height grid of points centred on the origin, faces and UVs. */
public class Plane extends Mesh {
    private float width;
    private float height;
    private final int segsW;
    private final int segsH;

    public Plane(float width, float height) {
        this(width, height, 1, 1);
    }

    public Plane(float width, float height, int segsW, int segsH) {
        this.segsW = segsW;
        this.segsH = segsH;
        build(width, height);
        for (int row = 0; row < segsH; row++) {
            for (int col = 0; col < segsW; col++) {
                int i = row * (segsW + 1) + col;
                faces().addFace((short) i, (short) (i + 1), (short) (i + segsW + 1));
                faces().addFace((short) (i + 1), (short) (i + segsW + 2), (short) (i + segsW + 1));
            }
        }
    }

    private void build(float width, float height) {
        this.width = width;
        this.height = height;
        for (int row = 0; row <= segsH; row++) {
            for (int col = 0; col <= segsW; col++) {
                int i = row * (segsW + 1) + col;
                points().set(i, width * col / segsW - width / 2, height / 2 - height * row / segsH, 0);
                uvs().set(i, (float) col / segsW, (float) row / segsH, 0);
            }
        }
        setAABB(-width / 2, -height / 2, 0, width / 2, height / 2, 0);
    }

    /** Rebuilds the points for a new size; false when the size is unchanged. */
    public boolean resize(float width, float height) {
        if (width == this.width && height == this.height) {
            return false;
        }
        build(width, height);
        return true;
    }

    @Override
    public float width() {
        return width;
    }

    @Override
    public float height() {
        return height;
    }
}
