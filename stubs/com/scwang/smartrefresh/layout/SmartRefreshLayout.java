// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Pull down past the header to refresh, pull up past the footer to load more. The listeners are
 * called on release; the caller ends each with finishRefresh / finishLoadMore. No animation: the
 * header, content and footer jump to their positions.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadMore = true;
    private boolean headerTranslationContent = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    /** Above 0 the header is pulled in, below 0 the footer. */
    private float offset;
    private float downY;
    private float lastY;
    private int dragDirection;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                    content = child;
                    break;
                }
            }
        }
        if (header == null) {
            setRefreshHeader(new DefaultHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setLoadmoreFinished(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        headerTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.onStateChanged(false, false);
        }
        if (offset > 0) {
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.onStateChanged(false, false);
        }
        if (offset < 0) {
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setLoadmoreFinished(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    private boolean canRefresh() {
        return !refreshing && !loading && content != null;
    }

    private boolean canLoadMore() {
        // Without a load-more listener the footer cannot be pulled at all here, whereas
        // SmartRefreshLayout itself still starts the load and ends it after a delay.
        return enableLoadMore && !noMoreData && loadmoreListener != null && !refreshing && !loading && content != null;
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            default:
                return dragDirection != 0;
        }
    }

    private boolean startDrag(float y) {
        if (dragDirection != 0) {
            return true;
        }
        float dy = y - downY;
        if (dy > touchSlop && canRefresh() && !scrollTarget().canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && canLoadMore() && !scrollTarget().canScrollVertically(1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            lastY = y;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDrag(ev.getY())) {
                    return true;
                }
                // Half of the finger's travel, kept on the side the drag started on.
                float next = offset + (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                next = dragDirection > 0 ? Math.max(0, next) : Math.min(0, next);
                moveTo(next);
                if (dragDirection > 0) {
                    header.onStateChanged(offset >= headerHeight(), false);
                } else {
                    footer.onStateChanged(-offset >= footerHeight(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction > 0 && offset >= headerHeight()) {
            refreshing = true;
            moveTo(headerHeight());
            header.onStateChanged(false, true);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                // With no refresh listener set, the refresh ends at once here; SmartRefreshLayout
                // itself keeps the refresh running and ends it after a delay.
                finishRefresh();
            }
        } else if (direction < 0 && -offset >= footerHeight()) {
            loading = true;
            moveTo(-footerHeight());
            footer.onStateChanged(false, true);
            loadmoreListener.onLoadmore(this);
        } else if (direction != 0) {
            if (header != null) {
                header.onStateChanged(false, false);
            }
            if (footer != null) {
                footer.onStateChanged(false, false);
            }
            moveTo(0);
        }
    }

    private int headerHeight() {
        int h = header.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = footer.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private void moveTo(float value) {
        offset = value;
        if (header != null) {
            header.getView().setTranslationY(Math.max(0, offset));
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(0, offset));
        }
        if (content != null) {
            content.setTranslationY(offset > 0 && !headerTranslationContent ? 0 : offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    /** The header used when none is set: one line of text. */
    private static class DefaultHeader extends TextView implements RefreshHeader {

        DefaultHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setMinHeight(DensityUtil.dp2px(60));
            onStateChanged(false, false);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStateChanged(boolean pulling, boolean refreshing) {
            setText(refreshing ? "正在刷新..." : pulling ? "释放立即刷新" : "下拉可以刷新");
        }
    }
}
