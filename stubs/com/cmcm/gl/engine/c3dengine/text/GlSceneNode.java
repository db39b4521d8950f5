package com.cmcm.gl.engine.c3dengine.text;

import java.util.ArrayList;

/** Stands in for the GL engine's scene node: an object holding child objects, prepared and drawn after it. */
public class GlSceneNode extends SceneObject {
    private final ArrayList<Object3d> children = new ArrayList<Object3d>();

    public void addChild(Object3d child) {
        children.add(child);
    }

    public boolean removeChild(Object3d child) {
        return children.remove(child);
    }

    public int numChildren() {
        return children.size();
    }

    public Object3d getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public void prepare(TexturePreparer preparer) {
        super.prepare(preparer);
        for (int i = 0; i < children.size(); i++) {
            if (preparer == null || preparer instanceof RenderContext) {
                children.get(i).prepare((RenderContext) preparer);
            } else {
                children.get(i).prepare(preparer);
            }
        }
    }

    @Override
    public void dispatchDraw() {
        super.dispatchDraw();
        if (elementVisible()) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).dispatchDraw();
            }
        }
    }

    @Override
    public void destroy() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).destroy();
        }
        children.clear();
        super.destroy();
    }
}
