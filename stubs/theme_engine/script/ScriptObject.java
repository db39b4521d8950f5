package theme_engine.script;

/** Stands in for the theme script engine's ScriptObject: another name of {@link ScriptTarget}. */
public interface ScriptObject extends ScriptTarget {
}
