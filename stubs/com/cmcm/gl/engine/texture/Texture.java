package com.cmcm.gl.engine.texture;

/** Stands in for the GL engine's texture (one class for every package that names one): keeps id, size and offsets; no GL. */
public class Texture {
    private static int nextId = 1;
    private int id;
    private boolean mipmap;
    private int width;
    private int height;
    private int count = 1;
    private int offsetX;
    private int offsetY;

    public Texture() {
    }

    public Texture(int id, boolean mipmap) {
        this.id = id;
        this.mipmap = mipmap;
    }

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Gives the texture a fresh id, as glGenTextures would. */
    public static synchronized int generateId() {
        return nextId++;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
