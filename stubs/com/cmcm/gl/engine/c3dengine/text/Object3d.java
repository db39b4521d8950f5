package com.cmcm.gl.engine.c3dengine.text;

import com.cmcm.gl.engine.c3dengine.tween.action.Tween;
import com.cmcm.gl.engine.c3dengine.tween.target.Tweenable;
import com.cmcm.gl.engine.cache.Renderable;
import com.cmcm.gl.engine.material.shader.Shader;
import com.cmcm.gl.engine.math.Color;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.texture.Texture;
import com.cmcm.gl.engine.types.RenderType;

import java.util.Arrays;

/**
 * Stands in for the GL engine's 3D object: keeps position, rotation, scale, alpha, size, bounds,
 * vertex data, texture and shader with their real values; drawing issues no GL calls.
 */
public class Object3d implements Tweenable {
    private final Vector3 position = new Vector3();
    private final Vector3 rotation = new Vector3();
    private final Vector3 scale = new Vector3(1, 1, 1);
    private final Vector3 light = new Vector3();
    private float alpha = 1;
    private boolean visible = true;
    private boolean depthTest;
    private boolean doubleSided;
    private boolean vbo = true;
    private boolean dirty;
    private int faceType;
    private float scaleUnit = 1;
    private float minX, maxX, minY, maxY, minZ, maxZ;
    private Texture texture;
    private Texture texture1;
    private Renderable source;
    private Shader customShader;
    private Color defaultColor = new Color();
    private RenderType renderType = RenderType.TRIANGLES;
    private final Points points = new Points();
    private final Points uvs = new Points();
    private final Vertices vertices = new Vertices();
    private final Faces faces = new Faces();
    private Tween tweenChild;

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean visible() {
        return visible;
    }

    public void visible(Boolean visible) {
        this.visible = visible;
    }

    public Texture texture() {
        return texture;
    }

    public void texture(Texture texture) {
        this.texture = texture;
    }

    /** A texture that uploads itself when the object is prepared (bitmap and cache entries). */
    public void texture(Renderable source) {
        this.source = source;
    }

    public Renderable textureSource() {
        return source;
    }

    public void texture1(Texture texture) {
        texture1 = texture;
    }

    public Shader getCustomShader() {
        return customShader;
    }

    public void setCustomShader(Shader shader) {
        customShader = shader;
    }

    public void setDefaultColor(Color color) {
        defaultColor = color;
    }

    public Color defaultColor() {
        return defaultColor;
    }

    public void renderType(RenderType type) {
        renderType = type;
    }

    public RenderType renderType() {
        return renderType;
    }

    public boolean depthTestEnabled() {
        return depthTest;
    }

    public void depthTestEnabled(boolean enabled) {
        depthTest = enabled;
    }

    public void doubleSidedEnabled(boolean enabled) {
        doubleSided = enabled;
    }

    public boolean useVBO() {
        return vbo;
    }

    public void useVBO(Boolean use) {
        vbo = use;
    }

    public void setRenderFaceType(int type) {
        faceType = type;
    }

    public void setLightPosition(float x, float y, float z) {
        light.set(x, y, z);
    }

    public void setScaleUnit(float unit) {
        scaleUnit = unit;
    }

    public Points points() {
        return points;
    }

    public Points uvs() {
        return uvs;
    }

    public Vertices vertices() {
        return vertices;
    }

    public Faces faces() {
        return faces;
    }

    public void updatePointsVBO() {
    }

    public void updateUvsVBO() {
    }

    public void invalidate() {
        dirty = true;
    }

    public boolean isInvalid() {
        return dirty;
    }

    public void flipVerticalUV() {
        for (int i = 0; i < uvs.size(); i++) {
            uvs.set(i, uvs.getX(i), 1 - uvs.getY(i), 0);
        }
    }

    public void moveAllPoints(float x, float y, float z) {
        for (int i = 0; i < points.size(); i++) {
            points.set(i, points.getX(i) + x, points.getY(i) + y, points.getZ(i) + z);
        }
    }

    // bounds
    public void setAABB(float x1, float y1, float z1, float x2, float y2, float z2) {
        minX = Math.min(x1, x2);
        maxX = Math.max(x1, x2);
        minY = Math.min(y1, y2);
        maxY = Math.max(y1, y2);
        minZ = Math.min(z1, z2);
        maxZ = Math.max(z1, z2);
    }

    /** Bounds from the object's points. */
    public void calAABB() {
        if (points.size() == 0) {
            return;
        }
        setAABB(points.getX(0), points.getY(0), points.getZ(0), points.getX(0), points.getY(0), points.getZ(0));
        for (int i = 1; i < points.size(); i++) {
            minX = Math.min(minX, points.getX(i));
            maxX = Math.max(maxX, points.getX(i));
            minY = Math.min(minY, points.getY(i));
            maxY = Math.max(maxY, points.getY(i));
        }
    }

    /** Whether the point, in the object's parent space, lies inside the bounds. */
    public boolean calTouchCollision(float x, float y) {
        float lx = x - position.x, ly = y - position.y;
        return lx >= minX && lx <= maxX && ly >= minY && ly <= maxY;
    }

    public Object3d getHittingObjectTarget(float x, float y, boolean children) {
        return calTouchCollision(x, y) ? this : null;
    }

    public float minX() {
        return minX;
    }

    public void minX(float v) {
        minX = v;
    }

    public float maxX() {
        return maxX;
    }

    public void maxX(float v) {
        maxX = v;
    }

    public float minY() {
        return minY;
    }

    public void minY(float v) {
        minY = v;
    }

    public float maxY() {
        return maxY;
    }

    public void maxY(float v) {
        maxY = v;
    }

    public void layout(float left, float top, float right, float bottom) {
        setAABB(left, -bottom, 0, right, -top, 0);
    }

    public float width() {
        return maxX - minX;
    }

    public float height() {
        return maxY - minY;
    }

    // render cycle: prepare uploads textures, draw binds the shader and runs the hooks
    public void prepare(RenderContext context) {
        prepare((RenderState) context);
    }

    public void prepare(RenderState state) {
        prepare((TexturePreparer) state);
    }

    public void prepare(TexturePreparer preparer) {
        if (source != null) {
            source.onStart();
        }
        if (customShader != null) {
            customShader.create();
        }
    }

    public boolean elementVisible() {
        return visible && alpha != 0;
    }

    public void dispatchDraw() {
        if (elementVisible()) {
            onBindShader();
            onDrawStart();
            onDrawChildStart();
        }
    }

    public void onBindShader() {
        if (customShader != null) {
            customShader.onShaderBind(this);
        }
    }

    public void onDrawStart() {
    }

    public void onDrawChildStart() {
    }

    public void destroy() {
        source = null;
        texture = null;
    }

    @Override
    public Tween getTweenChild() {
        return tweenChild;
    }

    @Override
    public void setTweenChild(Tween tween) {
        tweenChild = tween;
    }

    /** Growing list of 3-float points (positions or texture coordinates). */
    public static class Points {
        private float[] data = new float[0];
        private int size;

        public void set(int i, float x, float y, float z) {
            if (3 * i + 3 > data.length) {
                data = Arrays.copyOf(data, Math.max(3 * i + 3, data.length * 2));
            }
            size = Math.max(size, i + 1);
            data[3 * i] = x;
            data[3 * i + 1] = y;
            data[3 * i + 2] = z;
        }

        public void set(int i, Vector3 v) {
            set(i, v.x, v.y, v.z);
        }

        public Vector3 get(int i) {
            return new Vector3(getX(i), getY(i), getZ(i));
        }

        public float getX(int i) {
            return data[3 * i];
        }

        public float getY(int i) {
            return data[3 * i + 1];
        }

        public float getZ(int i) {
            return data[3 * i + 2];
        }

        public int size() {
            return size;
        }
    }

    /** Per-vertex data: colours (r, g, b, a floats). */
    public static class Vertices {
        private float[] colors = new float[0];

        public Vertices colors() {
            return this;
        }

        public void set(int i, float r, float g, float b, float a) {
            if (4 * i + 4 > colors.length) {
                colors = Arrays.copyOf(colors, Math.max(4 * i + 4, colors.length * 2));
            }
            colors[4 * i] = r;
            colors[4 * i + 1] = g;
            colors[4 * i + 2] = b;
            colors[4 * i + 3] = a;
        }

        public float[] get(int i) {
            return Arrays.copyOfRange(colors, 4 * i, 4 * i + 4);
        }
    }

    /** Triangle index list. */
    public static class Faces {
        private short[] data = new short[0];
        private int size;

        public void addFace(short a, short b, short c) {
            if (3 * size + 3 > data.length) {
                data = Arrays.copyOf(data, Math.max(3 * size + 3, data.length * 2));
            }
            data[3 * size] = a;
            data[3 * size + 1] = b;
            data[3 * size + 2] = c;
            size++;
        }

        public int size() {
            return size;
        }
    }
}
