/*
 * Keeps a fixed number of recent touch points, newest first. Each point has x, y, a timestamp from
 * the ticker and a flag. A down event shifts every slot back one place, dropping the oldest, and
 * writes the new point at slot 0. Move events only rewrite slot 0's position, and refreshTime
 * keeps its time current while a touch is active. Up or cancel only clear the active state and
 * leave the points in place.
 */
package com.android.inputmethod.keyboard.glEffect.trail;

import android.view.MotionEvent;

import com.android.inputmethod.keyboard.glEffect.timing.SmoothTicker;

public class TrailBuffer {
    private float[] points; // [0 1 2] 0:x 1:y 2:time
    /**
     * One entry per slot: 1 when the point was pushed with the key flag, else 0.
     */
    private float[] flags;
    private boolean active = false;
    private SmoothTicker timer;
    private int capacity;
    /**
     * Time of the last push; refreshTime does not change it.
     */
    private float latestTime = 0;

    public TrailBuffer(int capacity, SmoothTicker timer) {
        super();
        this.capacity = capacity;
        this.timer = timer;
        points = new float[3*capacity];
        flags = new float[capacity];
        for(int i = 0; i < capacity; ++i) {
            points[i*3+2] = -9999f; // sentinel time for slots that hold no point yet
        }
        for(int i = 0; i < capacity; ++i) {
            flags[i] = 0;
        }
    }

    private void setHead(float x, float y) {
        points[0] = x;
        points[1] = y;
    }

    private void push(float x, float y, boolean flag) {
        // Walks from the tail so each slot is copied before it is overwritten; with capacity 3,
        // slot 1 moves to 2, then slot 0 moves to 1.
        for(int i = capacity-1; i > 0; --i) {
            points[i*3] = points[(i-1)*3];
            points[i*3+1] = points[(i-1)*3+1];
            points[i*3+2] = points[(i-1)*3+2];
            flags[i] = flags[i-1];
        }
        points[0] = x;
        points[1] = y;
        points[2] = latestTime = timer.getValue();
        flags[0] = flag?1:0;
        active = true;
    }

    public float getLatestTime() {
        return latestTime;
    }

    public int getCapacity() {
        return capacity;
    }

    public void handleEvent(float x, float y, int action, float offX, float offY, boolean key) {
        if(action == MotionEvent.ACTION_DOWN) {
            push(x+offX, y+offY, key);
        } else if(action == MotionEvent.ACTION_MOVE) {
            // A move keeps the head's time and changes only where the newest point is.
            setHead(x+offX, y+offY);
        } else if(action == MotionEvent.ACTION_UP) {
            active = false;
        } else if(action == MotionEvent.ACTION_CANCEL) {
            active = false;
        }
    }

    public float[] getPoints() {
        // Returns the live array, so callers see later pushes without a copy.
        return points;
    }
    
    public float[] getFlags() {
        return flags;
    }

    public void refreshTime() {
        if(active)
            points[2] = timer.getValue();
    }

    public boolean isActive() {
        return active;
    }

}
