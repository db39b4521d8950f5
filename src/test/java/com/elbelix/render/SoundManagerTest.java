/*
 * Checks that the script command SoundManager.play reaches Android's SoundPool through the
 * controller's SoundManager. Robolectric's SoundPool shadow reports loads and records plays. Setup
 * registers one sound set under the 3DSounds resource key and waits for the manager to become
 * ready before any test plays.
 */
package com.elbelix.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.elbelix.render.GestureConfig.SoundItem;
import com.elbelix.render.GestureConfig.SoundSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
	private static final String PATH = "/theme/sounds/click.ogg";
	private final Context app = RuntimeEnvironment.getApplication();
	private final ThemeController controller = new ThemeController(app, null);
	private SoundManager sounds;

	@Before
	public void loadSounds() throws InterruptedException {
		HashMap<String, Object> res = new HashMap<String, Object>();
		// The single item maps the script name click to PATH.
		res.put("3DSounds", new SoundSet(Collections.singletonList(new SoundItem("click", PATH))));
		controller.setResources(res);
		sounds = controller.getSoundManager();
		// the pool loads on its own thread; report the load once it has asked for it
		for (int i = 0; i < 200 && !sounds.isReady(); i++) {
			Thread.sleep(5);
			try {
				// An IllegalArgumentException here only means the load has not been requested yet,
				// so it is swallowed and the loop retries.
				shadowOf(sounds.soundPool).notifyPathLoaded(PATH, true);
			} catch (IllegalArgumentException notLoadedYet) {
			}
		}
	}

	private boolean playedAfterCommand() {
		controller.getScriptEngine().runScript(0, "SoundManager.play(\"click\")");
		// wasPathPlayed checks by file path, so this also covers the lookup from the name click to
		// PATH.
		return shadowOf(sounds.soundPool).wasPathPlayed(PATH);
	}

	@Test
	public void playCommandPlaysTheLoadedSound() {
		assertTrue(playedAfterCommand());
	}

	@Test
	public void silentOrVibratingRingerPlaysNothing() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Both the silent and the vibrate ringer modes must suppress playback.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertFalse(playedAfterCommand());
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		assertFalse(playedAfterCommand());
	}
}
