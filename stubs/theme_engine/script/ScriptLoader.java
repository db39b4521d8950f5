package theme_engine.script;

import com.elbelix.render.ThemeController;
import com.elbelix.render.element.WallpaperView;

import theme_engine.model.ThemeNode;

/**
 * Stands in for the theme script engine's loader: holds the script a theme is written in; in script
 * mode the theme's root view is built from it instead of from the theme's node tree.
 */
public class ScriptLoader {
	private static final ScriptLoader INSTANCE = new ScriptLoader();
	private String source;

	public static ScriptLoader getInstance() {
		return INSTANCE;
	}

	/** Sets the theme's script; null leaves script mode. */
	public void load(String source) {
		this.source = source;
	}

	public boolean isScriptMode() {
		return source != null;
	}

	public WallpaperView buildRoot(ThemeNode node, ThemeController controller) {
		controller.getScriptEngine().load(source);
		WallpaperView root = new WallpaperView(controller);
		root.bindScript(node);
		return root;
	}
}
