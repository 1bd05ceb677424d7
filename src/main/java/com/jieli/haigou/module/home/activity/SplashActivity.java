/*
 * Shows a three-page image guide in a ViewPager with one dot per page beneath it. The extras
 * decide the pages and the ending: a non-empty url selects the shop images. isAboutReturn decides
 * whether the last page's next button only closes the screen, or first saves that the guide was
 * shown and then opens the url in CommonX5WebView, or MainActivity when there is no url. initView
 * reads the extras before initGuidePages, which needs url. initGuidePages runs before initDots,
 * which sizes the dots from guideViews. onPageSelected keeps the dot of the shown page
 * highlighted.
 */
package com.jieli.haigou.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.components.view.CommonX5WebView;
import com.jieli.haigou.module.home.MainActivity;
import com.jieli.haigou.module.home.adapter.GuidePagerAdapter;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 引导页面
 */
public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.ly_point)
    ViewGroup vg;
    /**
     * One inflated page per image id, in the same order; its size sets the number of dots.
     */
    private List<View> guideViews;
    private ImageView dotImage;
    private int[] guideImageIds;
    private ImageView[] dotImages;
    /**
     * Holds the most recently created instance. It is assigned in initView and cleared in
     * onDestroyHook while it is still this one.
     */
    public static SplashActivity instance = null;
    /**
     * True when opened with isAboutReturn. In that case finishing never opens another screen, and
     * tapping an image closes the guide.
     */
    private boolean isAboutReturn = false;
    /**
     * Replaced by the extra in initView; getStringExtra gives null when the extra is absent.
     */
    private String url = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        immersionBar.a(R.color.transparent).b(true).f();
        isAboutReturn = getIntent().getBooleanExtra("isAboutReturn", false);
        url = getIntent().getStringExtra("url");
        setSwipeBackEnable(false);
        instance = this;
        initGuidePages();
        initDots();
    }


    /**
     * Description: 跳转引导界面
     *
     * @param isAboutReturn
     */
    public static void start(Context context, boolean isAboutReturn, String url) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("isAboutReturn", isAboutReturn);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    //定义系统动态生成的小圆点
    private void initDots() {
        // One dot per guide page, so with three pages the dots are indices 0 to 2.
        dotImages = new ImageView[guideViews.size()];
        int imgate_count = guideViews.size();
        for (int i = 0; i < imgate_count; i++) {
            dotImage = new ImageView(this);
            dotImage.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            // ImageView.setLayoutParams(setLayoutParams：设置ImageView的布局大小);小点的宽度，高度
            dotImage.setPadding(10, 10, 10, 10);
            // ImageView.setPadding：设置ImageView的内边距
            dotImages[i] = dotImage;

            // Only the first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                dotImage.setImageResource(R.drawable.splash_select_shape);
            } else {
                dotImage.setImageResource(R.drawable.splash_unselect_shape);
            }
            //为ViewGroup视图容器添加子视图
            vg.addView(dotImages[i]);
        }
    }

    private void initGuidePages() {


        /**
         * 程序引导页是3页
         */
        if (StringUtils.isNotEmpty(url)) {
            guideImageIds = new int[]{R.drawable.shop1, R.drawable.shop2, R.drawable.shop3};
        } else {
            guideImageIds = new int[]{R.drawable.g1, R.drawable.g2, R.drawable.g3};

        }

        guideViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        int count = guideImageIds.length;
        for (int i = 0; i < count; i++) {
            View guideView = inflater.inflate(R.layout.view_splash_begin, null);
            ImageView imageView = guideView.findViewById(R.id.img_guide1);
            Glide.with(this).load(guideImageIds[i]).into(imageView);

            ImageView image_next = guideView.findViewById(R.id.image_next);

            // Copied into a final local so the lambda below captures this page's own index.
            final int index = i;
            // Only the last page shows its next button.
            if (index == count - 1) {
                image_next.setVisibility(View.VISIBLE);
            } else {
                image_next.setVisibility(View.GONE);
            }

            image_next.setOnClickListener((view) -> onGuideNext(index, count, view));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a guide image closes the screen only in return mode; otherwise the
                    // tap does nothing.
                    if (isAboutReturn) {
                        finish();
                    }
                }
            });
            guideViews.add(guideView);
        }

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this, guideViews);
        vp.setAdapter(pagerAdapter);
        vp.setOnPageChangeListener(this);
    }

    private void onGuideNext(int index, int count, View view) {
        // The next button is visible only on the last page, so this branch is the one taps reach.
        // For example, with count 3, index 2 ends the guide. The advance below runs only for an
        // earlier index.
        if (index == count - 1) {
            // In return mode the guide just closes; otherwise the shown flag is saved before the
            // next screen opens.
            if (!isAboutReturn) {
                UserUtil.saveGuideShown(this);
                if (StringUtils.isNotEmpty(url)) {
                    CommonX5WebView.start(this, url);
                } else {
                    MainActivity.start(this, "");

                }
            }
            finish();
            return;
        }
        vp.setCurrentItem(vp.getCurrentItem() + 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //设置图片滑动时的背景
        int imgate_count = guideImageIds.length;
        // For example, at position 1 of 3, dot 1 is set selected and dots 0 and 2 are set
        // unselected.
        for (int i = 0; i < imgate_count; i++) {
            dotImages[position].setImageResource(R.drawable.splash_select_shape);
            if (position != i) {
                dotImages[i].setImageResource(R.drawable.splash_unselect_shape);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {

    }

    @Override
    public void onDestroyHook() {
        // Clears the static reference only if a newer instance has not already replaced it.
        if (instance == this) {
            instance = null;
        }
    }


}
