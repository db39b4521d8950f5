/*
 * Posts itself on the main thread's Handler. run reads the controller and the script engine, so
 * both must be set before the first tick. start clears any pending post before posting, so a
 * second start restarts the wait instead of adding a second callback.
 */
package com.elbelix.render.runtime;

import android.os.Handler;
import android.os.Looper;

import com.elbelix.render.ThemeController;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;
import theme_engine.script.ScriptEngine;

/**
 * A theme's Timer: once started, calls the script function {@code <name>.onTimer} every "interval"
 * ms while the theme runs, until stopped; only once unless "repeat" is true.
 */
public class ThemeTimer implements CommandHandler, Runnable {
	private final String name;
	private final long interval;
	private final boolean repeat;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int scriptId;
	private ScriptEngine scriptEngine;
	private ThemeController controller;

	public ThemeTimer(String name, Map<String, String> attrs) {
		this.name = name;
		// The interval defaults to 1000 ms. A fractional value is cut to whole milliseconds.
		interval = (long) TimingAnimator.parse(attrs.get("interval"), 1000);
		repeat = Boolean.parseBoolean(attrs.get("repeat"));
	}

	public void setScriptEngine(ScriptEngine scriptEngine) {
		this.scriptEngine = scriptEngine;
		// Takes a new id from the engine. callFunction receives that id together with the timer's
		// name.
		scriptId = scriptEngine.nextId();
	}

	public void setController(ThemeController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		// A tick while the theme is not running skips the script call. With repeat set, it still
		// schedules the next tick, so the calls resume when the theme runs again. Rescheduling
		// ends only once the theme is released or stop is sent.
		if (controller.getThemeEvent().isRunning()) {
			scriptEngine.callFunction(scriptId, name, "onTimer");
		}
		if (repeat && !controller.getThemeEvent().isReleased()) {
			handler.postDelayed(this, interval);
		}
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		if ("start".equals(command)) {
			handler.removeCallbacks(this);
			handler.postDelayed(this, interval);
		} else if ("stop".equals(command)) {
			handler.removeCallbacks(this);
		}
		return null;
	}
}
