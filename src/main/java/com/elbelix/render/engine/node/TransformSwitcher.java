/*
 * Scene object around a SwitchNode that moves between transforms held in the shared
 * TransformRegistry singleton. fromAttributes fills that registry from the comma-separated "src"
 * paths, resolved by the resource manager, then applies the usual properties. On the first
 * onPreDraw it resets the node, and either runs a script's onPreSwitch callback or, if the
 * registry holds more than one transform, installs a RotationTransform; then it switches.
 * attachPreSwitch must run before that first draw for the callback to be used. The firstFrame flag
 * decides whether transforms are set and applied at once or queued for later.
 */
package com.elbelix.render.engine.node;

import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.effect.transform.SwitchNode;
import com.elbelix.render.engine.node.effect.transform.TransformRegistry;
import com.elbelix.render.engine.node.effect.transform.types.RotationTransform;
import com.elbelix.render.engine.node.effect.transform.types.Transform;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class TransformSwitcher extends SceneObject {
    public SwitchCallback preSwitchCallback;
    private boolean firstFrame = true;
    private final SwitchNode switcherHandle;

    public TransformSwitcher(ThemeController controller) {
        super(controller, new SwitchNode());
        switcherHandle = (SwitchNode) node;
        switcherHandle.setOwner(this);
    }

    public static TransformSwitcher fromAttributes(ThemeController themeController, Map<String, String> attrs, TransformSwitcher result) {
        if (!(result == null || attrs == null)) {
            if (attrs.containsKey("src")) {
                String[] paths = attrs.get("src").split(",");
                for (int i = 0; i < paths.length; i++) {
                    paths[i] = themeController.getResourceManager().resolve(paths[i]);
                }
                TransformRegistry.getInstance().setTransforms(paths);
            }

            SceneObject.applyProperties(attrs, result);
        }
        return result;
    }

    /**
     * The callback is created only if the script defines onPreSwitch; otherwise the field stays
     * null and the first frame uses the registry-count path.
     */
    public void attachPreSwitch() {
        if (scriptEngine.hasFunction(scriptName, "onPreSwitch")) {
            preSwitchCallback = new SwitchCallback() {
                @Override
                public void run() {
                    scriptEngine.callFunction(scriptId, scriptName, "onPreSwitch");
                }
            };
        }
    }

    @Override
    public ParameterObject callCommand(String command, ParameterObject... params) {
        if ("preSwitch".equals(command)) {
            // The float argument is truncated to an index; -1 selects a new RotationTransform
            // instead of a registry entry.
            preSwitch((int) params[0].mFValue);
        } else if ("getTransformsSize".equals(command)) {
            return new ParameterObject(TransformRegistry.transforms.length);
        }
        return super.callCommand(command, params);
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        // firstFrame is cleared only after preSwitch and switchNext run, so both use setTransform
        // and applyNow here.
        if (firstFrame) {
            switcherHandle.reset();
            if (preSwitchCallback != null) {
                preSwitchCallback.run();
                switchNext();
            } else if (TransformRegistry.getInstance().count() > 1) {
                preSwitch(-1);
                switchNext();
            }
            firstFrame = false;
        }
        switcherHandle.onDrawStart();
    }

    public void preSwitch(int i) {
        Transform transform;
        if (i == -1) {
            transform = new RotationTransform();
        } else {
            transform = TransformRegistry.get(i);
        }
        // Before the first frame, the transform replaces the current one. After it, the transform
        // waits until applyNext.
        if (firstFrame) {
            switcherHandle.setTransform(transform);
        } else {
            switcherHandle.queueTransform(transform);
        }
    }

    public void switchNext() {
        if (firstFrame) {
            switcherHandle.applyNow();
        } else {
            switcherHandle.applyNext();
        }
    }
}
