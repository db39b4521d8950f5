package theme_engine.model.theme3d;

import theme_engine.model.ThemeNode;

/** Stands in for the theme engine's 3D-theme model node "WaveInterpolator". */
public class WaveInterpolator extends ThemeNode {
	public WaveInterpolator(String name, String... attrs) {
		super("WaveInterpolator", name, attrs);
	}
}
