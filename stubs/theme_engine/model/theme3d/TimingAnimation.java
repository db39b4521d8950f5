package theme_engine.model.theme3d;

import theme_engine.model.ThemeNode;

/** Stands in for the theme engine's 3D-theme model node "TimingAnimation". */
public class TimingAnimation extends ThemeNode {
	public TimingAnimation(String name, String... attrs) {
		super("TimingAnimation", name, attrs);
	}
}
