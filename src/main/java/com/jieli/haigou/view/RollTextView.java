/*
 * Single-line text that scrolls endlessly as a marquee once it is wider than the view, without
 * needing real focus from the user.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚动公告：单行文字过长时一直横向滚动（跑马灯）。
 */
public class RollTextView extends AppCompatTextView {

    public RollTextView(Context context) {
        this(context, null);
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the scroll forever.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    /**
     * 跑马灯只在获得焦点时滚动，这里始终视为有焦点。
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
