package theme_engine.script;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Stands in for the theme script engine: keeps the objects registered by name, the globals and
 * each handle's variables, and the script functions ({@code Owner.function { statements }}) that
 * {@link #load} reads; runs functions and script text through {@link CommandParser}.
 */
public class ScriptEngine {
	private static final Pattern FUNCTION = Pattern.compile("(\\w+)\\.(\\w+)\\s*\\{([^}]*)\\}");

	/** The objects a script can name. */
	public static class Registry {
		private final Map<String, ScriptTarget> objects = new HashMap<String, ScriptTarget>();

		public void register(String name, ScriptTarget target) {
			objects.put(name, target);
		}

		public ScriptTarget find(String name) {
			return objects.get(name);
		}
	}

	private Registry registry = new Registry();
	private final Map<String, ParameterObject> globals = new HashMap<String, ParameterObject>();
	private final Map<Integer, Map<String, ParameterObject>> variables = new HashMap<Integer, Map<String, ParameterObject>>();
	private final Map<String, String> functions = new HashMap<String, String>();
	private int lastId;

	public Registry getRegistry() {
		return registry;
	}

	public int nextId() {
		return ++lastId;
	}

	/** Reads the script functions of a script source. */
	public void load(String source) {
		Matcher m = FUNCTION.matcher(source);
		while (m.find()) {
			functions.put(m.group(1) + "." + m.group(2), m.group(3));
		}
	}

	public boolean hasFunction(String owner, String function) {
		return functions.containsKey(owner + "." + function);
	}

	/** Runs a script function with the given handle's variables; does nothing if it is not defined. */
	public ParameterObject callFunction(int handle, String owner, String function) {
		String body = functions.get(owner + "." + function);
		return body == null ? null : runScript(handle, body);
	}

	public ParameterObject runScript(int handle, String script) {
		return new CommandParser(this, handle, script).run();
	}

	public void setGlobal(String name, ParameterObject value) {
		globals.put(name, value);
	}

	public void setVariable(int handle, String name, ParameterObject value) {
		Map<String, ParameterObject> vars = variables.get(handle);
		if (vars == null) {
			vars = new HashMap<String, ParameterObject>();
			variables.put(handle, vars);
		}
		vars.put(name, value);
	}

	/** A handle's variable, else a global, else the object registered under the name. */
	public ParameterObject getValue(int handle, String name) {
		Map<String, ParameterObject> vars = variables.get(handle);
		if (vars != null && vars.containsKey(name)) {
			return vars.get(name);
		}
		if (globals.containsKey(name)) {
			return globals.get(name);
		}
		ScriptTarget target = registry.find(name);
		return target == null ? null : new ParameterObject(target);
	}

	/** Runs {@code owner.command(args)}: the script function if there is one, else the object's command. */
	ParameterObject call(int handle, String owner, String command, ParameterObject... args) {
		if (hasFunction(owner, command)) {
			return callFunction(handle, owner, command);
		}
		ParameterObject value = getValue(handle, owner);
		if (value == null || !(value.mOValue instanceof ScriptTarget)) {
			throw new IllegalArgumentException("no object named " + owner);
		}
		return ((ScriptTarget) value.mOValue).callCommand(command, args);
	}

	public void release() {
		registry = new Registry();
		globals.clear();
		variables.clear();
		functions.clear();
	}
}
