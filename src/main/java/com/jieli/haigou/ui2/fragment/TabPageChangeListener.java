/*
 * Keeps a two-tab header in step with a ViewPager. When a page is selected, the matching page view
 * is shown and the other hidden, and the selected tab turns black at 18dip while the other turns
 * grey at 12dip. The scroll callbacks are empty, so styling switches in one step on selection
 * rather than following a drag.
 */
package com.jieli.haigou.ui2.fragment;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jieli.haigou.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * These fields are public and mutable. onPageSelected reads their current values on each call,
     * so they can be swapped after construction.
     */
    public View firstPage;
    public View secondPage;

    public TextView firstTab;
    public TextView secondTab;
    private Context context;

    public TabPageChangeListener(View firstPage, View secondPage, TextView firstTab, TextView secondTab, Context context) {
        this.firstPage = firstPage;
        this.secondPage = secondPage;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.context = context;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled. Any other position falls to default and leaves every
        // view as it was.
        switch (position)
        {
            case 0:
            {
                firstPage.setVisibility(View.VISIBLE);
                firstTab.setTextColor(context.getResources().getColor(R.color.home_tab_black));
                secondPage.setVisibility(View.GONE);
                secondTab.setTextColor(context.getResources().getColor(R.color.home_tab_grey));
                // COMPLEX_UNIT_DIP sizes the text in dip rather than sp, so these sizes do not
                // follow the user's font-scale setting.
                firstTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                secondTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                break;
            }
            case 1:
            {
                firstPage.setVisibility(View.GONE);
                firstTab.setTextColor(context.getResources().getColor(R.color.home_tab_grey));
                secondPage.setVisibility(View.VISIBLE);
                secondTab.setTextColor(context.getResources().getColor(R.color.home_tab_black));
                firstTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                secondTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
