/*
 * Builds the preview scene and draws five frames with the wallpaper percent rising by 0.1 each
 * frame. It prints each frame's dock and ball y rotation and then releases the controller. It
 * asserts nothing; the printed lines are its output.
 */
package com.elbelix.render.core.scene.lightball;

import android.graphics.ColorMatrix;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.cmcm.gl.engine.c3dengine.view.Viewport;
import com.elbelix.render.ThemeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example: a theme controller's preview scene drawn for a few frames (run with -Dtest=ThemePreviewExample). */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewExample {
	@Test
	public void drawPreviewFrames() {
		ThemeController controller = new ThemeController(RuntimeEnvironment.getApplication(), null);
		controller.load(true);
		DockScene dock = (DockScene) controller.getAnimationRoot();
		LightBallView ball = (LightBallView) controller.getRootNode();
		// The viewport is set to the same 1080 by 1920 size the frames are drawn at.
		Viewport.set(1080, 1920);
		float[] colors = new ColorMatrix().getArray();
		for (int frame = 1; frame <= 5; frame++) {
			Engine.getInstance().drawFrame();
			controller.updateFrame();
			// frame / 10f gives percents 0.1 to 0.5; the float division matters, since frame / 10
			// would be 0 for all five frames.
			dock.drawFrame(1080, 1920, frame / 10f, colors);
			ball.renderFrame(1080, 1920, 1, 1, colors);
			System.out.printf("frame %d: dock turned %.1f deg, ball turned %.1f deg%n",
					frame, dock.sceneGroup.getRotation().y, ball.ball.getRotation().y);
		}
		controller.release();
	}
}
