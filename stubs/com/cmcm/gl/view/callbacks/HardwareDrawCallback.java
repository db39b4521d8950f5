package com.cmcm.gl.view.callbacks;

import com.cmcm.gl.engine.command.draw.DrawInfo;

/**
 * Stand-in for the GL toolkit's hardware layer callback: told when a view's layer has been drawn into a framebuffer.
 */
public interface HardwareDrawCallback {
    void onHardwareDraw(DrawInfo info, int fbo, int width, int height);
}
