/*
 * Routes host events to listener lists. Icon drag, scroll and desktop-effect start and stop each
 * go to their own Lifecycle list. Touches go to touch listeners and, when short taps, to click
 * listeners. Pause and resume flip the running flag and reach the lifecycle listeners. Sensor
 * listeners are grouped by sensor type; adding one registers that type with the SceneLoader, and
 * update() pulls each type's latest values once per frame. release() empties every list and sets
 * the released flag.
 */
package com.elbelix.render;

import android.view.MotionEvent;
import android.util.SparseArray;

import com.elbelix.render.config.ScreenMetrics;
import com.elbelix.render.core.ScrollLifecycle;
import com.elbelix.render.engine.util.DensityUtils;
import com.elbelix.render.input.TouchFlags;
import com.elbelix.render.loader.SceneLoader;

import java.util.ArrayList;
import java.util.List;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

/**
 * The theme's event hub: the host reports icon drags, scrolls, desktop effects, touches and the
 * pause/resume of the theme here, sensors come through the {@link SceneLoader} once per frame, and
 * each is handed to the listeners added for it.
 */
public class ThemeEvent implements CommandHandler {
	private final SceneLoader sensors;
	private final List<Lifecycle> dragListeners = new ArrayList<Lifecycle>();
	private final List<Lifecycle> scrollListeners = new ArrayList<Lifecycle>();
	private final List<Lifecycle> effectListeners = new ArrayList<Lifecycle>();
	private final List<TouchListener> touchListeners = new ArrayList<TouchListener>();
	private final List<PositionListener> clickListeners = new ArrayList<PositionListener>();
	private final List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
	private final SparseArray<List<FloatFilter>> sensorListeners = new SparseArray<List<FloatFilter>>();
	private boolean running = true;
	private boolean released;
	private float downX, downY;

	public ThemeEvent(SceneLoader sensors) {
		this.sensors = sensors;
	}

	/** Icon drag start and stop. */
	public void addListener(Lifecycle listener) {
		// The lists do not reject duplicates, so a listener added twice is called twice for each
		// event.
		dragListeners.add(listener);
	}

	public void addListener(ScrollLifecycle listener) {
		// The scroll list holds Lifecycle elements, so notify calls a ScrollLifecycle's onStart
		// and onStop.
		scrollListeners.add(listener);
	}

	public void addListener(DesktopEffectListener listener) {
		effectListeners.add(listener);
	}

	public void addListener(TouchListener listener) {
		touchListeners.add(listener);
	}

	/** Clicks (a touch that goes up near where it went down). */
	public void addListener(PositionListener listener) {
		clickListeners.add(listener);
	}

	public void addListener(LifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	/** Values of the sensor of the given type (android.hardware.Sensor.TYPE_*). */
	public void addListener(FloatFilter listener, int sensorType) {
		List<FloatFilter> list = sensorListeners.get(sensorType);
		if (list == null) {
			list = new ArrayList<FloatFilter>();
			sensorListeners.put(sensorType, list);
		}
		list.add(listener);
		// register is called for every listener added, not only for the first listener of a type.
		sensors.register(sensorType);
	}

	public void onIconDrag(boolean start) {
		notify(dragListeners, start);
	}

	public void onScroll(boolean start) {
		notify(scrollListeners, start);
	}

	public void onDesktopEffect(boolean start) {
		notify(effectListeners, start);
	}

	private static void notify(List<Lifecycle> listeners, boolean start) {
		// Size is read on each pass, so a listener added during the loop is still called in the
		// same pass.
		for (int i = 0; i < listeners.size(); i++) {
			if (start) {
				listeners.get(i).onStart();
			} else {
				listeners.get(i).onStop();
			}
		}
	}

	public void onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		float x = event.getX();
		float y = event.getY();
		// ScreenMetrics sees every event before any listener does.
		ScreenMetrics.onTouch(action, x, y);
		for (int i = 0; i < touchListeners.size(); i++) {
			TouchListener listener = touchListeners.get(i);
			if (action == MotionEvent.ACTION_DOWN) {
				listener.onTouchDown(x, y);
			} else if (action == MotionEvent.ACTION_MOVE && TouchFlags.moveEnabled) {
				listener.onTouchMove(x, y);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				listener.onTouchUp(x, y);
			}
		}
		// getX and getY read the first pointer, and extra pointers going down or up match no
		// branch here.
		if (action == MotionEvent.ACTION_DOWN) {
			downX = x;
			downY = y;
		} else if (action == MotionEvent.ACTION_UP && Math.hypot(x - downX, y - downY) < DensityUtils.dpToPx(8)) {
			for (int i = 0; i < clickListeners.size(); i++) {
				clickListeners.get(i).onPosition(x, y);
			}
		}
	}

	/** Once per frame: hands each sensor's latest values to its listeners. */
	public void update() {
		for (int i = 0; i < sensorListeners.size(); i++) {
			float[] values = sensors.take(sensorListeners.keyAt(i));
			// When take returns null, that type's listeners are not called this frame.
			if (values != null) {
				List<FloatFilter> list = sensorListeners.valueAt(i);
				for (int j = 0; j < list.size(); j++) {
					// Every listener of a type receives the same array, so a change one listener
					// makes is seen by the next.
					list.get(j).apply(values);
				}
			}
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void pause() {
		// The flag is set before the listeners run, so one that checks isRunning inside onPause
		// already sees false.
		running = false;
		for (int i = 0; i < lifecycleListeners.size(); i++) {
			lifecycleListeners.get(i).onPause();
		}
	}

	public void resume() {
		running = true;
		for (int i = 0; i < lifecycleListeners.size(); i++) {
			lifecycleListeners.get(i).onResume();
		}
	}

	public boolean isReleased() {
		return released;
	}

	public void release() {
		// addListener does not check this flag, so listeners added after release are stored and
		// called again.
		released = true;
		dragListeners.clear();
		scrollListeners.clear();
		effectListeners.clear();
		touchListeners.clear();
		clickListeners.clear();
		lifecycleListeners.clear();
		sensorListeners.clear();
	}

	@Override
	public ParameterObject callCommand(String command, ParameterObject... params) {
		// Only isRunning is answered; any other command name returns null.
		if ("isRunning".equals(command)) {
			return new ParameterObject(running);
		}
		return null;
	}
}
