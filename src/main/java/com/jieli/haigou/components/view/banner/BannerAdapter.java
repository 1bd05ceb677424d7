/*
 * Supplies the pages of an endlessly swipeable image banner to a ViewPager. Each page index maps
 * to a banner through an offset, and each page is a new ImageView that Glide loads from the
 * banner's image URL. setCurrentItem changes the offset and makes the pager rebuild every page.
 */
package com.jieli.haigou.components.view.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jieli.haigou.ui.bean.BannerData;

import java.util.List;

/**
 * 轮播图的页：页数很大，第 position 页显示第 (position + offset) % 张数 张图，可以一直向左右滑动。
 */
public class BannerAdapter extends PagerAdapter {

    /**
     * Page count whenever there is at least one banner; only the modulo in instantiateItem ties
     * pages to the real number of banners.
     */
    private static final int PAGE_COUNT = 10000;

    private final List<BannerData> banners;
    private final Activity activity;
    private int offset;

    public BannerAdapter(List<BannerData> banners, Activity activity) {
        this.banners = banners;
        this.activity = activity;
    }

    /**
     * 让当前页起显示第 position 张（按张数取余）
     */
    public void setCurrentItem(int position) {
        // Divides by the banner count, so calling this with an empty list throws
        // ArithmeticException; e.g. with 3 banners, position 7 gives offset 1.
        offset = position % banners.size();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for an empty list keeps instantiateItem, and its modulo by zero, from
        // running.
        return banners.isEmpty() ? 0 : PAGE_COUNT;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so a new offset shows at once.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // E.g. 3 banners, offset 1, page 5: (5 + 1) % 3 = 0, the first banner.
        BannerData banner = banners.get((position + offset) % banners.size());
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(banner.getTitle());
        Glide.with(activity).load(banner.getImgUrl()).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem returned, since the view itself serves
        // as the page key.
        container.removeView((View) object);
    }
}
