package theme_engine.model;

/** Stands in for the theme engine's ThemeElement: a named part of the theme model that a script binds to. */
public interface ThemeElement {
	String getName();
}
