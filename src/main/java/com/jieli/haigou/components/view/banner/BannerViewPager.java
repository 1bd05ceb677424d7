/*
 * Shows a paged image carousel. setBanners inflates the layout and connects a ViewPager to a
 * BannerAdapter. The chained setters then size the pager and the indicator row, createIndicators
 * builds one indicator per banner, and attach adds the inflated content to this layout. Raw pager
 * positions are reduced modulo the banner count into currentIndex, which both onPageSelected and
 * the auto-play task update; it decides which indicator is highlighted and which index the click
 * listener gets. Auto-play runs on a Handler that re-posts an inner Runnable, pausing when the
 * view leaves the window and resuming when it returns. setBanners must run before the other
 * setters, because they read the views it creates.
 */
package com.jieli.haigou.components.view.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jieli.haigou.R;

import java.util.List;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.ui.bean.BannerData;

/**
 * 描    述：轮播图
 */
public class BannerViewPager extends RelativeLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener {

    private List<BannerData> banners;//轮播图列表
    private View contentView;//展示的view

    private ViewPager viewPager;//轮播图展示控件
    private BannerAdapter adapter;//适配器
    private LinearLayout indicatorLayout;//圆点布局
    private Activity activity;

    private TextView[] indicators;//圆点
    /**
     * Banner index in the range 0 to size-1, derived from the raw pager position by modulo; the
     * click listener and the indicator highlight both use this value.
     */
    private int currentIndex = 0;//当前选中哪一页
    /**
     * Raw pager position shown first; setBanners reduces it by modulo to give the first
     * currentIndex.
     */
    private int startItem = 2000;//一开始显示的页
    private long upTime = 0;//抬起按钮的时间
    private long downTime = 0;//按下按钮的时间
    private boolean isRectStyle = false;//是否是长条形式，否则为点的形式
    private OnBannerClickListener clickListener;//监听器
    /**
     * Created lazily by startAutoPlay, so it stays null until auto-play first starts;
     * onDetachedFromWindow checks for that.
     */
    private Handler handler = null;
    private AutoPlayTask autoPlayTask = null;
    private int autoPlayInterval = 5000;//轮播间隔时间
    /**
     * Set by createIndicators; setImageBackground does nothing until it is true, because
     * indicators is null before then.
     */
    private boolean indicatorsCreated = false;

    /**
     * The context must be an Activity, otherwise this cast throws ClassCastException.
     */
    public BannerViewPager(Context context) {
        super(context);
        activity = (Activity) context;
    }

    /**
     * Like the other constructors, this one stores the Activity, which dpToPx, setBanners and the
     * indicator code all read.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    /**
     * 添加监听事件
     *
     * @param clickListener
     * @return
     */
    public BannerViewPager setOnBannerClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Must run before the other setters, createIndicators and attach, since it creates
     * contentView, viewPager, indicatorLayout and adapter, which they read.
     */
    public BannerViewPager setBanners(List<BannerData> banners, boolean isRectStyle) {
        this.banners = banners;
        this.isRectStyle = isRectStyle;
        //初始化适配器
        contentView = LayoutInflater.from(activity).inflate(R.layout.banner_view_layout, null);
        viewPager = contentView.findViewById(R.id.viewPager);
        indicatorLayout = contentView.findViewById(R.id.lineIndicator);
        // Precondition: banners is non-empty, because a size of zero makes this modulo throw
        // ArithmeticException. With 3 banners, 2000 % 3 gives index 2, so the indicators start by
        // highlighting banner 2.
        currentIndex = startItem % this.banners.size();
        adapter = new BannerAdapter(this.banners, activity);
        viewPager.setAdapter(adapter);
        //是否是长条形式
        if (isRectStyle) {
            viewPager.setPageTransformer(true, new ScalePageTransformer());
        }
        viewPager.setCurrentItem(startItem);
        //预加载两页
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnTouchListener(this);//添加监听器
        // The page listener keeps currentIndex and the indicators in step with swipes.
        viewPager.addOnPageChangeListener(this);

        return this;
    }

    /**
     * 设置当前页
     *
     * @param position
     */
    public BannerViewPager setCurrentItem(int position) {
        // Forwards to the adapter only; the pager's own current page and currentIndex are left as
        // they are.
        adapter.setCurrentItem(position);
        return this;
    }


    /**
     * 设置轮播图固定宽高并居中
     *
     * @return
     */
    public BannerViewPager setCarouselSize() {
        //两页之间的间距
        viewPager.setPageMargin(-15);
        //左右各露出部分，(屏幕宽度-banner宽度)/2
        //设置整个轮播图样式 宽高
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpToPx(300), dpToPx(180));
        // Centres the 300 dp pager. With an available width of 1080 px at density 3, (1080 - 900)
        // / 2 gives 90 px on each side.
        int sideMargin = (AppUtils.getAvailableWidth(activity, 0) - dpToPx(300)) / 2;
        layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
        viewPager.setLayoutParams(layoutParams);
        return this;
    }


    /**
     * 设置轮播图 与 与屏幕的margins  单位为dp（不是屏幕宽度的margins,是整体轮播图与屏幕边框的差值的二分之一）
     *
     * @param dp dp为单位
     */
    public BannerViewPager setPageMargins(int dp, int margins) {
        //两页之间的间距
        viewPager.setPageMargin(dpToPx(dp));
        //设置整个轮播图样式 宽高
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Both arguments are in dp and converted to px; the first sets the gap between pages
            // and the second sets these outer margins.
            layoutParams.setMargins(dpToPx(margins), 0, dpToPx(margins), 0);

        viewPager.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 将圆点布局放在右下角
     */
    public BannerViewPager setIndicatorPosition() {
        // ALIGN_PARENT_END together with ALIGN_PARENT_BOTTOM pins the indicator row to the bottom
        // end corner; the 20 and 40 margins are raw pixels, not dp.
        RelativeLayout.LayoutParams userNamelayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            userNamelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        userNamelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        userNamelayoutParams.setMargins(0, 0, 20, 40);
        indicatorLayout.setLayoutParams(userNamelayoutParams);

        return this;
    }


    /**
     * Builds one indicator view per banner and highlights the one at currentIndex. dp is the total
     * gap between neighbours, split in half on each side: with dp 6 at density 2, each indicator
     * gets 6 px on the left and 6 px on the right. Call it after setBanners, which supplies
     * banners, indicatorLayout and the starting currentIndex.
     */
    public BannerViewPager createIndicators(int dp) {
        indicatorsCreated = true;
        indicators = new TextView[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            TextView textView = new TextView(activity);
            LinearLayout.LayoutParams layoutParams = null;
            // Rect style uses 12 x 4 dp bars; the other style uses 4 x 4 dp views with a 10 px
            // bottom margin.
            if (isRectStyle) {
                layoutParams = new LinearLayout.LayoutParams(dpToPx(12), dpToPx(4));
                layoutParams.setMargins(dpToPx(dp) / 2, 0, dpToPx(dp) / 2, 0);
            } else {
                layoutParams = new LinearLayout.LayoutParams(dpToPx(4), dpToPx(4));
                layoutParams.setMargins(dpToPx(dp) / 2, 0, dpToPx(dp) / 2, 10);
            }

            textView.setLayoutParams(layoutParams);
            if (i == currentIndex) {
                if (isRectStyle) {
                    textView.setBackgroundResource(R.drawable.banner_select);
                } else {
                    textView.setBackgroundResource(R.drawable.banner_select_round);
                }
            } else {
                if (isRectStyle) {
                    textView.setBackgroundResource(R.drawable.banner_unselect);
                } else {
                    textView.setBackgroundResource(R.drawable.banner_unselect_round);
                }
            }
            indicators[i] = textView;
            indicatorLayout.addView(textView);
        }
        return this;
    }

    /**
     * 装配
     *
     * @return
     */
    public BannerViewPager attach() {
        // Adds the layout built by setBanners to this view; nothing of the carousel is shown until
        // this runs.
        this.addView(contentView);
        return this;
    }

    /**
     * 卸载
     */
    public void detach() {
        // Stops auto-play first, so no queued task keeps re-posting after the content is removed.
        stopAutoPlay();
        if (contentView != null) {
            this.removeView(contentView);
            contentView = null;
        }
    }


    /**
     * The interval is in seconds: it is multiplied by 1000 for postDelayed, so 5 gives a 5000 ms
     * delay. The no-argument Handler binds to the calling thread's Looper, so call this from the
     * UI thread.
     */
    public BannerViewPager startAutoPlay(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
        if (handler == null) {
            handler = new Handler();
        }
        if (autoPlayTask == null) {
            autoPlayTask = new AutoPlayTask();
        }
        // start does nothing if the task is already running, so a repeated call only updates the
        // interval, which takes effect from the next post.
        autoPlayTask.start();

        return this;
    }

    public void stopAutoPlay() {
        if (autoPlayTask != null) {
            autoPlayTask.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-posts a task that was running when the view left the window; calling removeCallbacks
        // first keeps a single post pending.
        if (autoPlayTask != null && autoPlayTask.running) {
            handler.removeCallbacks(autoPlayTask);
            handler.postDelayed(autoPlayTask, autoPlayInterval * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only removes the pending post and leaves running set, so onAttachedToWindow can resume
        // playback.
        if (handler != null && autoPlayTask != null) {
            handler.removeCallbacks(autoPlayTask);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 实现onTouch
     * 按下到抬起不足100毫秒时视为点击当前页
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a listener, touches are not timed at all.
        if (clickListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    upTime = System.currentTimeMillis();
                    //判断按的时间
                    if (upTime - downTime < 100) {
                        clickListener.onItemClick(currentIndex);
                    }
                    break;
                default:
                    break;
            }
        }

        // Returning false lets the ViewPager process the same events, so swiping keeps working.
        return false;
    }


    /**
     * dp转px
     *
     * @param dpValue
     * @return
     */
    public int dpToPx(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 点击事件
     */
    public interface OnBannerClickListener {
        void onItemClick(int postion);
    }

    /**
     * ============================================================================================
     * 页面变化监听
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reduces the raw page to a banner index: with 3 banners, page 2001 gives index 0.
     */
    @Override
    public void onPageSelected(int position) {
        //当前选中哪一页
        currentIndex = position % banners.size();
        setImageBackground(currentIndex);
    }

    /**
     * 设置圆点背景
     *
     * @param selectItem
     */
    private void setImageBackground(int selectItem) {
        if (indicatorsCreated) {
            // Exactly one indicator gets the selected drawable and all others are reset, so the
            // previous highlight is cleared without being tracked.
            for (int i = 0; i < indicators.length; i++) {
                if (i == selectItem) {
                    if (isRectStyle) {
                        indicators[i].setBackgroundResource(R.drawable.banner_select);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.banner_select_round);
                    }
                } else {
                    if (isRectStyle) {
                        indicators[i].setBackgroundResource(R.drawable.banner_unselect);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.banner_unselect_round);
                    }
                }
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Runnable that re-posts itself to advance the pager one page per interval; the running flag
     * gates both the loop and start and stop.
     */
    private class AutoPlayTask implements Runnable {
        boolean running = false;

        @Override
        public void run() {
            if (running) {
                // Moves to the next raw position without wrapping, and the modulo below maps it to
                // a banner: page 2002 with 3 banners gives index 1.
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next);
                currentIndex = next % banners.size();
                setImageBackground(currentIndex);
                // Schedules the next step only while running is true; stop clears the flag, which
                // ends the loop.
                handler.postDelayed(this, autoPlayInterval * 1000);
            }
        }

        public void start() {
            if (!running) {
                running = true;
                // Clears any leftover post before scheduling, so only one is pending.
                handler.removeCallbacks(this);
                handler.postDelayed(this, autoPlayInterval * 1000);
            }
        }

        private void stop() {
            if (running) {
                handler.removeCallbacks(this);
                running = false;
            }
        }
    }
}
