// Stand-in for SmartRefreshLayout 1.0 header MaterialHeader (com.scwang.smartrefresh.header): a small working replacement.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * A round progress spinner shown while pulling and refreshing.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progress;
    private boolean showBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(60));
        progress = new ProgressBar(context);
        int size = DensityUtil.dp2px(36);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        progress.setVisibility(INVISIBLE);
    }

    /** Whether a wave is drawn behind the spinner; this stand-in never draws one. */
    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean pulling, boolean refreshing) {
        progress.setVisibility(pulling || refreshing ? VISIBLE : INVISIBLE);
    }
}
