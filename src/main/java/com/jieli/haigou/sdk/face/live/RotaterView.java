/*
 * Draws a progress ring in a square view: onMeasure takes the smaller spec size as the side and
 * derives stroke width and arc bounds from it, and onDraw sweeps clockwise from the top by
 * progress/maxProgress of a full turn.
 */
package com.jieli.haigou.sdk.face.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotaterView extends View {

    private int strokeWidth = -1;
    private int maxProgress = 100;
    private int progress = 10;
    private int color = Color.RED;
    private Paint paint = new Paint();
    private RectF arcBounds = new RectF();

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public RotaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = widthSpecSize <= heightSpecSize ? widthSpecSize : heightSpecSize;
        setMeasuredDimension(size, size);
        // Example: side 600 gives 600/2/30 = 10, and the bounds are inset by that width so the
        // stroke is not clipped at the edges.
        strokeWidth = size / 2 / 30;
        arcBounds.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Default progress 10 of 100 gives a 36-degree arc starting at the top.
        canvas.drawArc(arcBounds, -90f, 360f * ((float)progress/maxProgress), false, paint);
        // Resetting after drawing means every draw reapplies all paint settings.
        paint.reset();
    }

    public void setColour(int color){
        // No invalidate here, so the new colour appears on the next redraw.
        this.color = color;
    }
}
