package theme_engine.script;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Stands in for the theme script engine's object interface: anything a script can name and send a
 * command to. CommandHandler, ScriptObject and ScriptFunctionHandler are this type under other names.
 */
public interface ScriptTarget {
	ParameterObject callCommand(String command, ParameterObject... params);
}
