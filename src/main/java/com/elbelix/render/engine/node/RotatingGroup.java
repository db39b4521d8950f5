package com.elbelix.render.engine.node;

import com.elbelix.render.ThemeController;

public class RotatingGroup extends CommandNode {
    public RotatingGroup(ThemeController themeController) {
        super(themeController);
    }
}
