// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): a small working replacement.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an activity's content. A drag that starts at the tracked screen edge moves the content
 * along with the finger; released past a third of the width, the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private static final float SCROLL_THRESHOLD = 0.3f;

    private Activity activity;
    private View content;
    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;
    private boolean enable = true;
    private boolean edgeDown;
    private boolean tracking;
    private boolean overThreshold;
    private float downX;
    private float downY;
    private final int touchSlop;
    private final List<SwipeListener> listeners = new ArrayList<>();

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Which edges start a swipe: EDGE_LEFT here (the only one this stand-in tracks). */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /** Width in pixels of the strip along the edge where a swipe may start. */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the activity's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || content == null || (edgeFlags & EDGE_LEFT) == 0) {
            edgeDown = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch at the edge may become a swipe; taps still reach the views below.
                edgeDown = ev.getX() <= edgeSize;
                tracking = false;
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startTracking(ev);
            default:
                return false;
        }
    }

    private boolean startTracking(MotionEvent ev) {
        if (tracking) {
            return true;
        }
        float dx = ev.getX() - downX;
        if (edgeDown && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            tracking = true;
            overThreshold = false;
            for (SwipeListener l : listeners) {
                l.onEdgeTouch(EDGE_LEFT);
            }
        }
        return tracking;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Nothing below took the touch: keep it if it may become a swipe.
            return edgeDown;
        }
        if (!tracking && !(ev.getActionMasked() == MotionEvent.ACTION_MOVE && startTracking(ev))) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - downX);
        float percent = getWidth() > 0 ? dx / getWidth() : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                for (SwipeListener l : listeners) {
                    l.onScrollStateChange(STATE_DRAGGING, percent);
                }
                if (!overThreshold && percent >= SCROLL_THRESHOLD) {
                    overThreshold = true;
                    for (SwipeListener l : listeners) {
                        l.onScrollOverThreshold();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP && percent >= SCROLL_THRESHOLD;
                content.setTranslationX(finish ? getWidth() : 0);
                for (SwipeListener l : listeners) {
                    l.onScrollStateChange(STATE_IDLE, finish ? 1f : 0f);
                }
                if (finish && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
                return true;
            default:
                return true;
        }
    }

    public interface SwipeListener {

        /** Called as a drag moves or ends, with the share of the width dragged so far. */
        void onScrollStateChange(int state, float scrollPercent);

        /** Called when a touch lands on a tracked edge. */
        void onEdgeTouch(int edgeFlag);

        /** Called once the drag passes the distance that closes the activity. */
        void onScrollOverThreshold();
    }
}
