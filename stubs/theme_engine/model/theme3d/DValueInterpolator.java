package theme_engine.model.theme3d;

import theme_engine.model.ThemeNode;

/** Stands in for the theme engine's 3D-theme model node "DValueInterpolator". */
public class DValueInterpolator extends ThemeNode {
	public DValueInterpolator(String name, String... attrs) {
		super("DValueInterpolator", name, attrs);
	}
}
