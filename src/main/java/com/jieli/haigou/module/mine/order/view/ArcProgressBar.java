/*
 * Custom view drawing a 270-degree gauge: a translucent white background arc, with a white arc on
 * top sweeping progress over maxProgress of that span. Setters store a value and invalidate, and
 * onDraw recomputes the square arc bounds from the current size on every draw.
 */
package com.jieli.haigou.module.mine.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 借款额度弧形进度：270 度的底弧上按 progress / maxProgress 画出已用部分。
 */
public class ArcProgressBar extends View {

    /**
     * Android angles run clockwise from three o'clock, so 135 starts at the lower left and a 270
     * sweep ends at the lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 10 dp stroke converted to pixels, shared by both arcs so they overlap exactly.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#55FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * 超过最大值时画满
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // Inset by half the stroke so the thick line stays inside the view's centred square.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        if (maxProgress > 0 && progress > 0) {
            // Float math with no truncation: progress 30 of max 120 gives 270 * 30 / 120 = 67.5
            // degrees.
            float sweep = SWEEP_ANGLE * Math.min(progress, maxProgress) / maxProgress;
            canvas.drawArc(oval, START_ANGLE, sweep, false, progressPaint);
        }
    }
}
