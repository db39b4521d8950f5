/*
 * Turns a list of stroke points into round-capped line segments in the theme's gesture color and
 * width, scaled by an alpha. It also reports the bounding box of the points, padded by half the
 * stroke width.
 */
package com.android.inputmethod.keyboard.preview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.android.inputmethod.theme.KeyboardTheme;

import java.util.List;

/**
 * 以主题的颜色和宽度画手势预览；预览在最后一次更新后 fadeDuration 毫秒内淡出，每 updateInterval 毫秒重画一次
 */
public class PreviewPainter {
    /**
     * Both values are in milliseconds.
     */
    public final int updateInterval = 20;
    public final int fadeDuration = 200;
    private final int color;
    private final float width;

    public PreviewPainter(KeyboardTheme theme) {
        color = theme.gesturePreviewColor;
        width = theme.gesturePreviewWidth;
    }

    /** Paints the stroke with the given alpha (0..1) and puts the painted area into {@code outRect}. */
    public void paint(Canvas canvas, Paint paint, List<PointF> points, float alpha, Rect outRect) {
        outRect.setEmpty();
        paint.setColor(color);
        // The given alpha multiplies the color's own alpha: a color alpha of 200 at 0.5 paints at
        // 100.
        paint.setAlpha((int) (Color.alpha(color) * alpha));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int pad = (int) Math.ceil(width / 2);
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            // The first point is paired with itself, which gives a zero-length line; each later
            // point is joined to the point before it.
            PointF from = i == 0 ? p : points.get(i - 1);
            canvas.drawLine(from.x, from.y, p.x, p.y, paint);
            // With width 7 the pad is 4, so a point at (10, 20) adds the rectangle from (6, 16) to
            // (15, 25). An empty list leaves outRect empty.
            outRect.union((int) p.x - pad, (int) p.y - pad, (int) p.x + pad + 1, (int) p.y + pad + 1);
        }
    }
}
