/*
 * Guide screen that pages through three images in a ViewPager, with a row of dot indicators below.
 * initPages inflates one page per image and installs the adapter and page listener. createDots
 * then adds one dot per page, and onPageSelected keeps exactly one dot highlighted. When
 * isAboutReturn is false, the button on the last page records that the guide was seen and opens
 * Main2Activity; when it is true, the button just closes the screen. Tapping an image also closes
 * the screen, but only when isAboutReturn is true.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.adapter.ViewPagerAdapter;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.ly_point)
    ViewGroup vg;

    // 引导页面的图片资源
    private int[] guideImages;

    // 要显示的页面
    private List<View> pageViews;

    // 底部小点的图片
    private ImageView[] dots;

    // 正在创建的小点
    private ImageView dot;


    /**
     * Static reference set in initViews(). It is cleared in onDestroy().
     */
    public static SplashActivity instance = null;

    /**
     * Read from the launch intent after the pages are built; the click listeners read it at click
     * time, so they see the intent's value.
     */
    boolean aboutReturn =false;


    /**
     * When isAboutReturn is true, finishing from the last page skips marking the guide shown and
     * skips opening the main screen.
     */
    public static void start(Context context,boolean isAboutReturn) {
        Intent starter = new Intent(context, SplashActivity.class);
        starter.putExtra("isAboutReturn",isAboutReturn);
        context.startActivity(starter);
    }

    @Override
    public void attachPresenter() {
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        setSwipeBackEnable(false);
        // Published before the pages exist; onDestroy clears it only if it still points at this
        // instance, so destroying an older splash never clears a newer one. initPages must run
        // before createDots, which sizes the dot array from pageViews.
        instance = this;
        // 初始化页面
        initPages();
        // 加小点
        createDots();
        aboutReturn = getIntent().getBooleanExtra("isAboutReturn",false);


    }

    @Override
    public void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 加小点
     */
    private void createDots() {
        // One dot per page, so the three guide images give three dots whose indices 0 to 2 match
        // the pager positions.
        dots = new ImageView[pageViews.size()];
        int length = pageViews.size();
        for (int i = 0; i < length; i++) {
            dot = new ImageView(this);

            // Width, height and padding are in raw pixels: a 30 by 30 box with 10 of padding on
            // each side leaves 10 pixels for the image.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(30,30);

            dot.setLayoutParams(param);
            dot.setPadding(10,10,10,10);

            dots[i] = dot;

            // Only the first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                dot.setImageResource(R.drawable.splash_select_shape);
            } else {
                dot.setImageResource(R.drawable.splash_unselect_shape);
            }
            vg.addView(dots[i]);
        }
    }


    /*
     * 初始化页面
     */
    private void initPages() {

        pageViews = new ArrayList<View>();

        // 引导图片资源
        guideImages = new int[] { R.mipmap.g1,
                R.mipmap.g2, R.mipmap.g3};

        // 初始化页面
        for (int i = 0; i < guideImages.length; i++) {
            // A final copy of the loop index for the click lambda, which cannot capture the
            // changing i.
            final int position = i;

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.what_new_one,null);

            ImageView imageView = view.findViewById(R.id.img_guide1);
            Glide.with(this)
                    .load(guideImages[i])
                    .into(imageView);
            TextView tiyan = view.findViewById(R.id.tv_next);
            // The last page's button gets the enter label; every earlier page gets the next-page
            // label.
            if(i==guideImages.length-1){
                tiyan.setText("立即体验");
            }else{
                tiyan.setText("下一页");
            }

            // 最后一页进入首页，其余翻到下一页
            tiyan.setOnClickListener(v -> {
                // On the last page (position 2 of 3), when aboutReturn is false, this records the
                // guide as shown and opens the main screen with an empty argument; in both cases
                // the activity finishes. Earlier pages advance the pager by one, for example from
                // 0 to 1.
                if (position == guideImages.length - 1) {
                    if (!aboutReturn) {
                        AppPrefs.markSplashShown(this);
                        Main2Activity.start(this, "");
                    }
                    finish();
                } else {
                    vp.setCurrentItem(vp.getCurrentItem() + 1);
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the image does something only when aboutReturn is true.
                    if(aboutReturn){
                        finish();
                    }
                }
            });

            // List order is page order, so index i here is pager position i.
            pageViews.add(view);
        }

        // 创建ViewPager适配器
        PagerAdapter pagerAdapter = new ViewPagerAdapter(this, pageViews);

        // 为ViewPager设置适配器
        vp.setAdapter(pagerAdapter);

        // 为ViewPager设置ViewPager页面改变监听器
        vp.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 页面被选中时调用
     */
    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        int length = guideImages.length;
        // Uses guideImages.length as the dot count, which equals dots.length because one page and
        // one dot are made per image. For example, at position 1 of three, dot 1 gets the selected
        // shape and dots 0 and 2 get the unselected one.
        for (int i = 0; i < length; i++) {

            dots[position].setImageResource(R.drawable.splash_select_shape);
            if (position != i) {
                dots[i].setImageResource(R.drawable.splash_unselect_shape);
            }
        }

    }


}
