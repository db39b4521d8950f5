package com.cmcm.gl.engine.command.op;

/** Stands in for the GL engine's command operation: a recorded custom command and the data it was recorded with. */
public class CommandOp {
    public Object command;
    public Object data;

    public CommandOp(Object command) {
        this.command = command;
    }
}
