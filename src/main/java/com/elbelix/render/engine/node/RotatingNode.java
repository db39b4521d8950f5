/*
 * Scene node that draws a NodeConfig built from segment, ring, radius, per-axis speed, resolution
 * and layer settings. The same NodeConfig is kept in a field so script commands can reset it.
 */
package com.elbelix.render.engine.node;

import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.effect.rotation.NodeConfig;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class RotatingNode extends SceneNode {
    private NodeConfig node;

    public RotatingNode(ThemeController themeController, int segments, float radius, int rings, float speedX, float speedY, float speedZ, int resolution, int layers) {
        super(themeController);
        node = new NodeConfig(segments, radius, rings, speedX, speedY, speedZ, resolution, layers);
        setNode(node);
    }

    /**
     * Delegates to SceneNode and casts the result, so the returned object is the passed-in
     * RotatingNode.
     */
    public static RotatingNode fromAttributes(Map<String, String> attrs, RotatingNode result) {
        return (RotatingNode) SceneNode.fromAttributes(attrs, result);
    }

    @Override
    public ParameterObject callCommand(String method, ParameterObject... args) {
        ParameterObject result = null;
        if ("reset".equals(method)) {
            node.reset();
        } else if ("texture".equals(method)) {
            setTexture(args[0].mSValue);
        } else {
            result = super.callCommand(method, args);
        }
        return result;
    }
}
