/*
 * Keeps a private copy of one pointer's stroke and the time it was last updated. It draws that
 * stroke through a PreviewPainter with an alpha that falls in a straight line from 1 to 0 over the
 * painter's fadeDuration.
 */
package com.android.inputmethod.keyboard.preview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个触摸点的预览：它的笔画，以及最后一次更新的时间（预览从那时起淡出）
 */
public class PreviewState {
    private final ArrayList<PointF> points = new ArrayList<PointF>();
    private long updateTime;

    public void update(List<PointF> strokePoints, long downTime) {
        synchronized (points) {
            points.clear();
            for (PointF p : strokePoints) {
                // Points are copied, so later changes to the caller's list or its PointF objects
                // do not change what is drawn.
                points.add(new PointF(p.x, p.y));
            }
        }
        updateTime = SystemClock.uptimeMillis();
    }

    /** Draws the stroke faded by its age; true while it is still fading. */
    public boolean draw(Canvas canvas, Paint paint, Rect outRect, PreviewPainter painter) {
        long age = SystemClock.uptimeMillis() - updateTime;
        // With fadeDuration 200, an age of 50 ms gives alpha 0.75, and any age of 200 ms or more
        // gives 0.
        float alpha = 1f - Math.min(1f, age / (float) painter.fadeDuration);
        synchronized (points) {
            // A stroke that is empty or fully faded draws nothing and returns false. Painting
            // stays inside the lock, so update cannot change the list in the middle of a draw.
            if (alpha <= 0 || points.isEmpty()) {
                outRect.setEmpty();
                return false;
            }
            painter.paint(canvas, paint, points, alpha, outRect);
        }
        return true;
    }
}
