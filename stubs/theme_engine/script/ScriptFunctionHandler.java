package theme_engine.script;

/** Stands in for the theme script engine's ScriptFunctionHandler: another name of {@link ScriptTarget}. */
public interface ScriptFunctionHandler extends ScriptTarget {
}
