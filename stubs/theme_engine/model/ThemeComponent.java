package theme_engine.model;

/** Stands in for the theme engine's ThemeComponent: a named part of the theme model that a script binds to. */
public interface ThemeComponent {
	String getName();
}
