/*
 * Shows a looping sequence of bitmaps on one rectangle node: parseEntries builds FrameEntry
 * objects from the comma-separated "src" and "frame" attributes. The rectangle's prepare override
 * counts calls on the current entry, switches to the next entry's bitmap once that count is
 * reached, and wraps to the first entry after the last.
 */
package com.elbelix.engine.render.scene.frame;

import com.cmcm.gl.engine.c3dengine.text.Rectangle;
import com.cmcm.gl.engine.c3dengine.text.RenderState;
import com.elbelix.render.ThemeController;
import com.elbelix.render.engine.node.SceneObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnimatedSprite extends SceneObject {

	List<FrameEntry> entries;

	/**
	 * Index of the entry being shown; wraps to 0 after the last.
	 */
	int currentEntry;
	Rectangle animationTile;

	boolean firstFrame = true;

	public AnimatedSprite(ThemeController context, float frameWidth, float frameHeight) {
		super(context, null);
		initTile(frameWidth, frameHeight);
	}

	private void initTile(float frameWidth, float frameHeight) {
		animationTile = new Rectangle(frameWidth, frameHeight) {

			@Override
			public void prepare(RenderState renderState) {
				if (entries.isEmpty()) {
					// no source to show
				} else if (firstFrame) {
					FrameEntry entry = entries.get(currentEntry);
					texture(entry.getSequence(context, animationTile));
					entry.nextFrame();
					firstFrame = false;
				} else {
					FrameEntry entry = entries.get(currentEntry);
					int current = entry.getCurrentIndex();
					// nextFrame stops at the frame count, so equality means this entry is used up;
					// with counts 3 and 2, entry 1 is bound on the fourth prepare.
					if (current == entry.getFrameCount()) {
						entry.reset();
						currentEntry++;
						if (currentEntry == entries.size()) {
							currentEntry = 0;
						}
						entry = entries.get(currentEntry);
						texture(entry.getSequence(context, animationTile));
					}
					entry.nextFrame();
				}
				super.prepare(renderState);
			}
		};
		setNode(animationTile);
	}

	public static AnimatedSprite fromAttributes(ThemeController context, Map<String, String> properties,
			AnimatedSprite animatedSprite) {

		// A null map or sprite skips all setup and returns the sprite argument unchanged.
		if (animatedSprite != null && properties != null) {
			parseEntries(context, properties, animatedSprite);
			SceneObject.applyProperties(properties, animatedSprite);
		}
		return animatedSprite;
	}

	public void setEntries(List<FrameEntry> entries) {
		this.entries = entries;
	}

	private static void parseEntries(ThemeController context, Map<String, String> properties,
			AnimatedSprite animatedSprite) {
		List<FrameEntry> entries = new ArrayList<FrameEntry>();
		String[] xSrc = null;
		String[] frameCount = null;

		if (properties.containsKey("src")) {
			String src = properties.get("src");
			xSrc = src.split(",");
		}
		if (properties.containsKey("frame")) {
			String frameNumList = properties.get("frame");
			String[] xFrame= frameNumList.split(",");
			frameCount = new String[xFrame.length];
			for (int i = 0; i < xFrame.length; i++) {
				frameCount[i] = xFrame[i];
			}
		}
		for (int i = 0; xSrc != null && i < xSrc.length; i++) {
			FrameEntry entry = new FrameEntry();
			entry.setSource(xSrc[i]);
			// Counts pair with sources by position and default to 1, so src "a,b,c" with frame
			// "4,2" gives 4, 2 and 1; a count that is not a plain integer makes parseInt throw.
			entry.setFrameCount(frameCount != null && i < frameCount.length ? Integer.parseInt(frameCount[i]) : 1);
			entries.add(entry);
		}
		animatedSprite.setEntries(entries);
	}
}
