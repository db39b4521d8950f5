package theme_engine.model.theme3d;

import theme_engine.model.ThemeNode;

/** Stands in for the theme engine's 3D-theme model node "Timer". */
public class Timer extends ThemeNode {
	public Timer(String name, String... attrs) {
		super("Timer", name, attrs);
	}
}
