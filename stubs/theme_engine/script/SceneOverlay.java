package theme_engine.script;

/**
 * Stands in for the theme script engine's scene overlay: an optional layer drawn over the
 * wallpaper when it is enabled and visible.
 */
public class SceneOverlay {
	public interface Layer {
		void draw();
	}

	private static final SceneOverlay INSTANCE = new SceneOverlay();
	private Layer layer;
	private boolean visible = true;

	public static SceneOverlay getInstance() {
		return INSTANCE;
	}

	public void setLayer(Layer layer) {
		this.layer = layer;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isEnabled() {
		return layer != null;
	}

	public boolean isVisible() {
		return visible;
	}

	public Layer getLayer() {
		return layer;
	}
}
