package theme_engine.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the theme engine's parsed theme model: a node with a tag, a name, string attributes
 * and child nodes. ThemeElement and ThemeComponent are the views of it that scripts bind to.
 */
public class ThemeNode implements ThemeElement, ThemeComponent {
	private final String tag;
	private final String name;
	private final Map<String, String> attrs = new HashMap<String, String>();
	private final List<ThemeNode> children = new ArrayList<ThemeNode>();

	/** @param attrs attribute names and values, in pairs */
	public ThemeNode(String tag, String name, String... attrs) {
		this.tag = tag;
		this.name = name;
		for (int i = 0; i + 1 < attrs.length; i += 2) {
			this.attrs.put(attrs[i], attrs[i + 1]);
		}
	}

	public ThemeNode add(ThemeNode child) {
		children.add(child);
		return this;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public String getName() {
		return name;
	}

	public Map<String, String> getAttrs() {
		return attrs;
	}

	public List<ThemeNode> getChildren() {
		return children;
	}
}
