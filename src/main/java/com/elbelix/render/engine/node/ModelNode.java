/*
 * Scene node whose drawable is whatever ModelLoader loads for the given controller and model name.
 */
package com.elbelix.render.engine.node;

import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.model.ModelLoader;

public class ModelNode extends SceneNode {
    public ModelNode(ThemeController themeController, String model) {
        super(themeController);
        setNode(ModelLoader.load(themeController, model));
    }
}
