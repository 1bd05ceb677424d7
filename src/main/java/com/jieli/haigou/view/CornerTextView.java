/*
 * Draws a pill-shaped outline around the text before the text itself. The outline is one density
 * pixel wide and uses the current text color.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角边框标签：边框颜色跟随文字颜色。
 */
public class CornerTextView extends AppCompatTextView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole line inside the view, and a radius of half
        // the height makes both ends fully round.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = getHeight() / 2f;
        borderPaint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        super.onDraw(canvas);
    }
}
