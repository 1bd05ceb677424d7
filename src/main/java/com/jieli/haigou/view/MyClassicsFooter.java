/*
 * Footer from the refresh library whose no-more-data text can be replaced through the second
 * constructor. That constructor writes the inherited field right after the parent has set it up.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 加载更多的底部提示，全部加载完时显示自定义文字（如“已经到底啦~”）。
 */
public class MyClassicsFooter extends ClassicsFooter {

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClassicsFooter(Context context, String noMoreText) {
        super(context);
        mTextNothing = noMoreText;
    }
}
