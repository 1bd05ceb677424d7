/*
 * Custom view drawing a circle filled from the bottom up to a wavy water line at value percent,
 * with the percentage centred in it. onDraw rebuilds the water shape each frame and clips it to
 * the circle, then draws the outline and text unclipped.
 */
package com.jieli.haigou.module.mine.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 审核进度：圆内的水位随进度（0~100）升高，中间显示百分比。
 */
public class WaveProgress extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int value;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(Color.parseColor("#FF5A4B"));
        wavePaint.setColor(Color.parseColor("#80FF5A4B"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param value 进度，小于 0 按 0、大于 100 按 100
     */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the full stroke width, so the outline keeps a margin of half a stroke inside
        // the view.
        float radius = size / 2f - circlePaint.getStrokeWidth();
        // 水位线：进度 0 在圆底，100 在圆顶，水面画成一段正弦波
        float level = cy + radius - 2 * radius * value / 100f;
        // The surface is flat when empty or full; otherwise the amplitude is a tenth of the
        // radius, e.g. radius 96 gives 9.6.
        float amplitude = value == 0 || value == 100 ? 0 : radius / 10f;
        wavePath.reset();
        wavePath.moveTo(cx - radius, level);
        // Steps of radius/10 across the diameter. sin(2πx/r) gives two full waves, and because y
        // points down, a positive sine dips below the level.
        for (float x = -radius; x <= radius; x += radius / 10f) {
            wavePath.lineTo(cx + x, level + amplitude * (float) Math.sin(Math.PI * x / radius * 2));
        }
        // Closes the shape along the circle's bottom edge so everything below the water line is
        // filled.
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.lineTo(cx - radius, cy + radius);
        wavePath.close();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // save/restore confines the clip to the wave, so the outline and text are not cut off.
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, circlePaint);
        textPaint.setTextSize(radius / 2.5f);
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on cy.
        canvas.drawText(value + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
