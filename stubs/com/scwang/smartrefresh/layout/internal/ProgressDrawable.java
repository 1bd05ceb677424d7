// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The loading spinner: twelve spokes fading round the circle, drawn still.
 */
public class ProgressDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressDrawable() {
        paint.setColor(0xff666666);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * Each call draws the twelve spokes at one fixed angle, and this stub has no start or stop;
     * the library's ProgressDrawable implements Animatable and turns the spokes round over time
     * while it runs.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        paint.setStrokeWidth(size / 12);
        int alpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(alpha * (i + 4) / 15);
            canvas.save();
            canvas.rotate(i * 30, cx, cy);
            canvas.drawLine(cx, cy - size / 2 + size / 12, cx, cy - size / 4, paint);
            canvas.restore();
        }
        paint.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        return 60;
    }

    @Override
    public int getIntrinsicHeight() {
        return 60;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
