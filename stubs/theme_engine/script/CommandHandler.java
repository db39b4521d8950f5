package theme_engine.script;

/** Stands in for the theme script engine's CommandHandler: another name of {@link ScriptTarget}. */
public interface CommandHandler extends ScriptTarget {
}
