package com.android.inputmethod.keyboard;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Stand-in for the host keyboard's pointer tracker: one pointer's stroke, from its down time.
 */
public class PointerTracker {
    public final int pointerId;
    private final ArrayList<PointF> strokePoints = new ArrayList<PointF>();
    private long downTime;

    public PointerTracker(int pointerId) {
        this.pointerId = pointerId;
    }

    public void onDown(float x, float y, long time) {
        strokePoints.clear();
        downTime = time;
        onMove(x, y);
    }

    public void onMove(float x, float y) {
        strokePoints.add(new PointF(x, y));
    }

    public ArrayList<PointF> getStrokePoints() {
        return strokePoints;
    }

    public long getDownTime() {
        return downTime;
    }
}
