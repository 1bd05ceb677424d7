/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * pager and returns that same view as its key, isViewFromObject matches keys by identity, and
 * destroyItem removes the view again. A null list yields zero pages.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> views;


    public ViewPagerAdapter(Context context, List<View> views) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
