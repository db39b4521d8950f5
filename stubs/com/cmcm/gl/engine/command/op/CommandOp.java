package com.cmcm.gl.engine.command.op;

/** Stands in for the GL engine's command operation: a recorded custom command. */
public class CommandOp {
    public Object command;

    public CommandOp(Object command) {
        this.command = command;
    }
}
