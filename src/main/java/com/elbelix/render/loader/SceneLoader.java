package com.elbelix.render.loader;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the theme's sensor listeners: listens to the sensor types asked for while the theme runs
 * and keeps each one's latest values until they are taken on the next frame.
 */
public class SceneLoader implements SensorEventListener {
	private final SensorManager sensorManager;
	private final List<Integer> types = new ArrayList<Integer>();
	private final SparseArray<float[]> latest = new SparseArray<float[]>();
	private boolean paused;

	public SceneLoader(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void register(int type) {
		if (!types.contains(type)) {
			types.add(type);
			if (!paused) {
				listen(type);
			}
		}
	}

	private void listen(int type) {
		Sensor sensor = sensorManager.getDefaultSensor(type);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/** The values that came for the type since the last call, or null. */
	public synchronized float[] take(int type) {
		float[] values = latest.get(type);
		latest.remove(type);
		return values;
	}

	@Override
	public synchronized void onSensorChanged(SensorEvent event) {
		latest.put(event.sensor.getType(), event.values.clone());
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void pause() {
		paused = true;
		sensorManager.unregisterListener(this);
	}

	public void resume() {
		paused = false;
		for (int i = 0; i < types.size(); i++) {
			listen(types.get(i));
		}
	}

	public void release() {
		pause();
		types.clear();
	}
}
