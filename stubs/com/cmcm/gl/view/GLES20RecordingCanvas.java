package com.cmcm.gl.view;

import android.graphics.Canvas;

import com.cmcm.gl.engine.command.Commander;
import com.cmcm.gl.engine.command.item.DisplayItem;
import com.cmcm.gl.engine.command.op.CommandOp;
import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.layer.LayerGroup;

/**
 * Stand-in for the GL toolkit's recording canvas: a canvas whose custom commanders are recorded into its display
 * list (a layer's group), with the data they are drawn with (the engine runs them later; nothing runs here). Nothing is clipped: every
 * view is recorded.
 */
public class GLES20RecordingCanvas extends Canvas {
    private final DisplayList displayList = new LayerGroup();

    public DisplayList getDisplayList() {
        return displayList;
    }

    public void drawCommander(Commander commander) {
        drawCommander(commander, null);
    }

    public void drawCommander(Commander commander, Object data) {
        CommandOp op = new CommandOp(commander);
        op.data = data;
        displayList.add(new DisplayItem(op));
    }

    /**
     * Never rejects; Android's Canvas rejects rectangles wholly outside the clip.
     */
    @Override
    public boolean quickReject(float left, float top, float right, float bottom) {
        return false;
    }
}
