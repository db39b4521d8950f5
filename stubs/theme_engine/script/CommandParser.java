package theme_engine.script;

/**
 * Stands in for the theme script engine's command parser. Runs script text: statements split by ';'
 * or new lines, each {@code name = expr} or an expression; expressions are numbers, "strings",
 * true/false, names (variables, globals, registered objects), {@code + - * /}, parentheses and calls
 * {@code Target.command(args)}, which run the script function of that name or hand the command to
 * the object registered as Target.
 */
public class CommandParser {

	/** A value passed to and returned from commands. */
	public static class ParameterObject {
		public float mFValue;
		public boolean mBValue;
		public String mSValue;
		public Object mOValue;

		public ParameterObject(float value) {
			mFValue = value;
			mBValue = value != 0;
			mSValue = String.valueOf(value);
		}

		public ParameterObject(boolean value) {
			mBValue = value;
			mFValue = value ? 1 : 0;
			mSValue = String.valueOf(value);
		}

		public ParameterObject(String value) {
			mSValue = value;
			mBValue = Boolean.parseBoolean(value);
		}

		public ParameterObject(Object value) {
			mOValue = value;
			mBValue = value != null;
		}
	}

	private final ScriptEngine engine;
	private final int handle;
	private final String src;
	private int pos;

	CommandParser(ScriptEngine engine, int handle, String src) {
		this.engine = engine;
		this.handle = handle;
		this.src = src;
	}

	ParameterObject run() {
		ParameterObject last = null;
		while (skipSeparators()) {
			last = statement();
		}
		return last;
	}

	private boolean skipSeparators() {
		while (pos < src.length()) {
			char c = src.charAt(pos);
			if (c == '/' && src.startsWith("//", pos)) {
				while (pos < src.length() && src.charAt(pos) != '\n') pos++;
			} else if (Character.isWhitespace(c) || c == ';') {
				pos++;
			} else {
				return true;
			}
		}
		return false;
	}

	private ParameterObject statement() {
		int start = pos;
		String name = ident();
		if (name != null && peek() == '=') {
			pos++;
			ParameterObject value = expr();
			engine.setVariable(handle, name, value);
			return value;
		}
		pos = start;
		return expr();
	}

	private ParameterObject expr() {
		ParameterObject left = term();
		for (char op = peek(); op == '+' || op == '-'; op = peek()) {
			pos++;
			float right = number(term());
			left = new ParameterObject(op == '+' ? number(left) + right : number(left) - right);
		}
		return left;
	}

	private ParameterObject term() {
		ParameterObject left = factor();
		for (char op = peek(); op == '*' || op == '/'; op = peek()) {
			pos++;
			float right = number(factor());
			left = new ParameterObject(op == '*' ? number(left) * right : number(left) / right);
		}
		return left;
	}

	private ParameterObject factor() {
		char c = peek();
		if (c == '(') {
			pos++;
			ParameterObject value = expr();
			expect(')');
			return value;
		}
		if (c == '-') {
			pos++;
			return new ParameterObject(-number(factor()));
		}
		if (c == '"' || c == '\'') {
			int end = src.indexOf(c, pos + 1);
			if (end < 0) throw error("unclosed string");
			String value = src.substring(pos + 1, end);
			pos = end + 1;
			return new ParameterObject(value);
		}
		if (Character.isDigit(c) || c == '.') {
			int start = pos;
			while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) pos++;
			return new ParameterObject(Float.parseFloat(src.substring(start, pos)));
		}
		String name = ident();
		if (name == null) throw error("unexpected '" + c + "'");
		if ("true".equals(name) || "false".equals(name)) {
			return new ParameterObject(Boolean.parseBoolean(name));
		}
		if (peek() != '.') {
			return engine.getValue(handle, name);
		}
		pos++;
		String command = ident();
		expect('(');
		java.util.List<ParameterObject> args = new java.util.ArrayList<ParameterObject>();
		if (peek() != ')') {
			do {
				args.add(expr());
			} while (peek() == ',' && ++pos > 0);
		}
		expect(')');
		return engine.call(handle, name, command, args.toArray(new ParameterObject[0]));
	}

	private String ident() {
		peek();
		int start = pos;
		while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
		if (pos == start || Character.isDigit(src.charAt(start))) {
			pos = start;
			return null;
		}
		return src.substring(start, pos);
	}

	private char peek() {
		while (pos < src.length() && (src.charAt(pos) == ' ' || src.charAt(pos) == '\t')) pos++;
		return pos < src.length() ? src.charAt(pos) : 0;
	}

	private void expect(char c) {
		if (peek() != c) throw error("expected '" + c + "'");
		pos++;
	}

	private static float number(ParameterObject value) {
		return value == null ? 0 : value.mFValue;
	}

	private IllegalArgumentException error(String message) {
		return new IllegalArgumentException(message + " at " + pos + " in: " + src);
	}
}
