/*
 * Draws a horizontal rounded progress bar in four layers: a full-width background, a progress bar
 * sized to the filled fraction, a lighter inner bar inset 5 px inside it, and slanted tick lines
 * spaced 8 dp apart across the filled part. Colors, height and corner radius come from XML
 * attributes, with resource defaults. setPercentage stores available/total capped at 1 and
 * invalidates. onDraw then reads that value together with the width saved by onMeasure.
 */
package com.jieli.haigou.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.jieli.haigou.R;
import com.jieli.haigou.util.AppUtils;

/**
 * 自定义百分比进度条
 */
public class BarPercentView extends View {

    private Context context;

    private float percentage;//百分比,0-1之间

    private int height;//进度条的高度

    private int backgroundColor;//背景颜色

    private int progressColor;//进度颜色

    private RectF backgroundRect;
    private Paint backgroundPaint;

    private Paint tickPaint;

    private RectF innerRect;
    private Paint innerPaint;

    private RectF progressRect;
    private Paint progressPaint;

    /**
     * Set in onMeasure and used by onDraw as the bar's full width, so drawing follows the last
     * measure pass.
     */
    private int measuredWidth;//整个View的宽度
    private int cornerRadius; //圆角率

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //获取自定义属性和默认值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarPercentView, defStyleAttr, 0);
        // The other constructors delegate here, so the XML attributes and their defaults are
        // always read.
        backgroundColor = typedArray.getColor(R.styleable.BarPercentView_bar_background_color
                , getResources().getColor(R.color.F1F1F1));
        progressColor = typedArray.getColor(R.styleable.BarPercentView_bar_progress_color
                , getResources().getColor(R.color.F7897C));
        height = typedArray.getDimensionPixelSize(R.styleable.BarPercentView_bar_height
                , context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        cornerRadius = typedArray.getInt(R.styleable.BarPercentView_bar_corner_radius
                , AppUtils.dp2px(this.context, 10));
        //回收
        typedArray.recycle();
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent for EXACTLY and AT_MOST, and UNSPECIFIED gives 0. Height takes
        // the spec size for EXACTLY, and otherwise keeps the bar_height value.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //判断宽度
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            //精确大小或具体的固定大小
            measuredWidth = widthSpecSize;
        } else {
            measuredWidth = 0;
        }
        //判断高度
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        }
        //设置尺寸
        setMeasuredDimension(measuredWidth, height);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only right and bottom change per frame. Left and top stay at the 0 set when the
        // rectangles were created.
        backgroundRect.right = measuredWidth * 1f;
        backgroundRect.bottom = height;
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

        progressRect.right = measuredWidth * percentage;
        progressRect.bottom = height;
        // A positive fraction narrower than the corner radius is widened to cornerRadius + 10 px
        // so the rounded end still shows. For example, width 300 and percentage 0.05 give 15, and
        // with a 30 px radius this becomes 40.
        if (percentage > 0 && progressRect.right < cornerRadius) {
            progressRect.right = cornerRadius + 10;
        }
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);

        // The inner bar is inset 5 px from the left, top and bottom and ends 5 px before the
        // progress end, with the same minimum-width rule.
        innerRect.top = 5;
        innerRect.left = 5;
        innerRect.right = measuredWidth * percentage - 5;
        innerRect.bottom = height - 5;
        if (percentage > 0 && innerRect.right < cornerRadius) {
            innerRect.right = cornerRadius + 10;
        }
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, innerPaint);

        // Ticks use the filled width in whole pixels. With width 300, percentage 0.5 and 8 dp
        // equal to 24 px, usedAmortam is 150 and number is floor(150 / 24) = 6.
        int usedAmortam = (int) (measuredWidth * percentage);
        int number = (int) Math.floor(usedAmortam / AppUtils.dp2px(context, 8));
        tickPaint.setStrokeWidth(AppUtils.dp2px(context, 2));
        // The loop draws number - 1 lines, five in that example. Each slants across one 8 dp step
        // from y = 3 down to height - 3, shifted 7 px right. A zero or very small fraction draws
        // none.
        for (int x = 1; x < number; x++) {
            canvas.drawLine((x - 1) * AppUtils.dp2px(context, 8) + 7, 3
                    , x * AppUtils.dp2px(context, 8) + 7, height - 3, tickPaint);
        }
    }

    @Keep
    public void setPercentage(float available, float total) {
        // Only the upper end is capped: 30 of 120 gives 0.25, while 150 of 120 gives 1. invalidate
        // then schedules onDraw with the new value.
        float v1 = available / total;
        if (v1 >= 1) {
            this.percentage = 1;
        } else {
            this.percentage = v1;
        }
        invalidate();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // The rectangles and paints are allocated once here and reused by every onDraw.
        backgroundRect = new RectF(0, 0, 0, height);
        progressRect = new RectF(0, 0, 0, height);
        innerRect = new RectF(0, 0, 0, height);

        //默认底
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setShader(null);
        backgroundPaint.setColor(backgroundColor);

        //刻度线
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(progressColor);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        // The inner bar color is a fixed resource, not one of the XML attributes.
        innerPaint.setColor(getResources().getColor(R.color.FFB3AA));

        //已使用进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
    }

    /**
     * An exact layout height replaces this value on the next measure pass.
     */
    public void setHeight(int height) {
        // invalidate only schedules a redraw, so onDraw uses the new height at once while the
        // measured size stays as it was until layout runs again.
        this.height = height;
        invalidate();
    }
}
