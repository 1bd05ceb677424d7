/*
 * Pager that shows a fixed list of fragments through an anonymous adapter. The adapter is bound to
 * the host fragment's child manager, so the pages live and die with that host.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 首页的分页容器：直接放入一组 Fragment。
 */
public class HomefragmentViewpager extends ViewPager {

    public HomefragmentViewpager(Context context) {
        super(context);
    }

    public HomefragmentViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用宿主 Fragment 的子 FragmentManager 显示这些页面，所有页面都保留在内存里。
     */
    public void setFragments(final List<Fragment> fragments, Fragment host) {
        // Keeps every other page alive off-screen. For example, 4 fragments give a limit of 3, and
        // with one or zero fragments the limit stays at 1.
        setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        setAdapter(new FragmentPagerAdapter(host.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }
}
