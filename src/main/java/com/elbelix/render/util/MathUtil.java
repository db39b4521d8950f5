package com.elbelix.render.util;

import android.hardware.SensorManager;

public class MathUtil {
	/** Azimuth, pitch and roll in degrees from a rotation vector sensor's values. */
	public static float[] rotationVectorToAngles(float[] rotationVector) {
		float[] matrix = new float[9];
		float[] angles = new float[3];
		SensorManager.getRotationMatrixFromVector(matrix, rotationVector);
		SensorManager.getOrientation(matrix, angles);
		for (int i = 0; i < 3; i++) {
			angles[i] = (float) Math.toDegrees(angles[i]);
		}
		return angles;
	}
}
