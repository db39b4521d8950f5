package com.cmcm.gl.view;

import android.graphics.Canvas;

import com.cmcm.gl.engine.command.Commander;
import com.cmcm.gl.engine.command.item.DisplayItem;
import com.cmcm.gl.engine.command.op.CommandOp;
import com.cmcm.gl.engine.display.DisplayList;

/**
 * Stand-in for the GL toolkit's recording canvas: a canvas whose custom commanders are recorded into its display
 * list (the engine runs them later; nothing runs here).
 */
public class GLES20RecordingCanvas extends Canvas {
    private final DisplayList displayList = new DisplayList();

    public DisplayList getDisplayList() {
        return displayList;
    }

    public void drawCommander(Commander commander) {
        displayList.add(new DisplayItem(new CommandOp(commander)));
    }

    public void drawCommander(Commander commander, Object data) {
        drawCommander(commander);
    }
}
