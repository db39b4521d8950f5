package theme_engine.model.theme3d;

import theme_engine.model.ThemeNode;

/** Stands in for the theme engine's 3D-theme model node "ValueInterpolator". */
public class ValueInterpolator extends ThemeNode {
	public ValueInterpolator(String name, String... attrs) {
		super("ValueInterpolator", name, attrs);
	}
}
