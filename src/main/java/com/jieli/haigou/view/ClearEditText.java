/*
 * Adds a clear icon on the right of an edit text. The icon shows only while the field has focus
 * and holds text, and tapping it empties the field. The constructor picks the icon once. Focus
 * changes and text changes both run one refresh that puts the icon into the right
 * compound-drawable slot or takes it out. The touch handler treats a finger release over that slot
 * as a clear, then calls a hook that subclasses can override.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框
 * 有焦点且有内容时右侧显示清除图标，点击清空内容。图标取布局里的 drawableRight，没有时用系统图标。
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Kept even while the icon is hidden; the right compound slot holds either this drawable or
     * null, and that is how the icon's visibility is tracked.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon is sized to 1.2 times the text size, so 14px text gives a 16px
            // square (the cast truncates 16.8). setCompoundDrawables draws a drawable only with
            // explicit bounds.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
    }

    /**
     * 点在清除图标范围内时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the icon's left edge to the view's right edge, so the right
            // padding also counts as part of the target.
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() > iconLeft && event.getX() < getWidth()) {
                setText("");
                onClearText();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 内容被清除按钮清空后调用
     */
    protected void onClearText() {
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // 父类构造时也会回调 onTextChanged，此时图标还没准备好
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        if ((drawables[2] != null) != visible) {
            setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
        }
    }
}
