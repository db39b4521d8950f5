package com.elbelix.render.engine.node;

import com.elbelix.render.ThemeController;

public class RotatingGroup extends CommandNode {
    private boolean dispatching;

    public RotatingGroup(ThemeController themeController) {
        super(themeController);
    }

    // the theme's root scene is drawn with draw(): it then does what dispatchDraw does for any other object
    @Override
    public void dispatchDraw() {
        dispatching = true;
        super.dispatchDraw();
        dispatching = false;
    }

    @Override
    public void draw() {
        // When reached from dispatchDraw, the node draws itself. Otherwise it goes through
        // dispatchDraw, which sets the flag, so this does not recurse.
        if (dispatching) {
            super.draw();
        } else {
            dispatchDraw();
        }
    }
}
