package com.elbelix.render.runtime;

import com.elbelix.engine.render.scene.frame.ScriptTargetWrapper;
import com.elbelix.render.ThemeController;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;
import theme_engine.script.ScriptTarget;

/** Makes objects for scripts: {@code wrap(object)} gives the frame wrapper a FrameSequence takes as a child. */
public class ObjectFactory implements CommandHandler {
	private final ThemeController controller;

	public ObjectFactory(ThemeController controller) {
		this.controller = controller;
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("wrap".equals(command)) {
			return new ParameterObject(new ScriptTargetWrapper<ScriptTarget>(controller, (ScriptTarget) params[0].mOValue));
		}
		return null;
	}
}
