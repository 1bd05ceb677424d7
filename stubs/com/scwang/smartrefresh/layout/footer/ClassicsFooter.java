// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * A footer of one line of text telling the load-more state.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    protected TextView mTitleText;
    protected String mTextPulling = "上拉加载更多";
    protected String mTextRelease = "释放立即加载";
    protected String mTextLoading = "正在加载...";
    protected String mTextNothing = "没有更多数据了";
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private boolean finished;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        // Only a text line is built; the library's footer also shows an arrow and a progress
        // image.
        mTitleText = new TextView(context);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(mTextPulling);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // Only stored: there is no getter here, while the library hands the style to the layout.
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean pulling, boolean loading) {
        if (!finished) {
            mTitleText.setText(loading ? mTextLoading : pulling ? mTextRelease : mTextPulling);
        }
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        this.finished = finished;
        mTitleText.setText(finished ? mTextNothing : mTextPulling);
        return true;
    }
}
