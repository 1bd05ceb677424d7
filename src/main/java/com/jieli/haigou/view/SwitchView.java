/*
 * Toggle drawn as a rounded track with a white thumb, at the left when off and at the right when
 * on. A click either flips the state itself or only asks the listener, which must call
 * toggleSwitch to change it. Setting the state in code never calls the listener back.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关
 * 点击时询问监听者（toggleToOn / toggleToOff），由监听者调用 toggleSwitch 决定是否切换；
 * 没有监听者时直接切换。
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFF4BD763;
    private static final int COLOR_OFF = 0xFFE3E3E3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (listener == null) {
                toggleSwitch(!opened);
            } else if (opened) {
                listener.toggleToOff(SwitchView.this);
            } else {
                listener.toggleToOn(SwitchView.this);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 直接设置开关状态，不通知监听者
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * 切换到指定状态，一般在监听回调里调用
     */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 by 30 dp. resolveSize keeps it within an AT_MOST bound and gives way
        // to an EXACTLY one.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height rounds the track ends fully and also places the thumb's center one
        // radius in from either end.
        float radius = height / 2;

        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The thumb radius is 2dp smaller than the track ends, leaving a 2dp ring of track color
        // around it. For example, a 30dp-high track gives a 13dp thumb radius.
        float thumbRadius = radius - getResources().getDisplayMetrics().density * 2;
        float cx = opened ? left + width - radius : left + radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }
}
