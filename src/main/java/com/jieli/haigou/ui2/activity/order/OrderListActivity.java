/*
 * Order center screen: six OrderAllFragment tabs, each filtering by its own status code, shown in
 * a ViewPager under a sliding tab strip. The start tab comes from the "selectItem" intent extra,
 * and the current page is kept in the static selectedTab. While the activity lives it is
 * registered with EventBus, and a SellToMonetEvent or GetuiNoticeEvent makes every attached tab
 * reload. createFragments must fill fragments before the pager adapter is set, because the adapter
 * reads its count, items and titles by position from that list and tabTitles.
 */
package com.jieli.haigou.ui2.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gxz.PagerSlidingTabStrip;
import com.jieli.haigou.R;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.CommonActivity;
import com.jieli.haigou.okhttp.base.TitleBar;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：订单列表
 */
public class OrderListActivity extends CommonActivity {

    Context activity;

    /**
     * Static, so it is shared by all instances; initData overwrites it from the intent and page
     * changes update it.
     */
    public static int selectedTab = 0;


    public static void start(Context from, int selectItem) {
        Intent intent = new Intent(from, OrderListActivity.class);
        intent.putExtra("selectItem", selectItem);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initViews() {
        this.activity = this;
        // Paired with unregister in onDestroy so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        setStatusBarMode(1);

        TitleBar.getInstance().show(this, "订单中心");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return true;
    }

    /**
     * Both event handlers run on the main thread and simply reload every tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sellToMonetEvent(SellToMonetEvent event) {

        refreshAllFragments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent event) {

        refreshAllFragments();
    }

    private void refreshAllFragments() {
        // Nothing to reload before setupViewPager has built the list.
        if (fragments == null || fragments.size() <= 0) return;

        for (int i = 0; i < fragments.size(); i++) {
            OrderBaseFragment frame = fragments.get(i);

            try {
                // Tabs not attached to the activity are skipped, and an exception from one tab is
                // printed without stopping the loop.
                if (frame.isAdded()) {
                    frame.refreshData();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }

    @Override
    public void initData() {
        // Falls back to the first tab, all orders, when the extra is absent.
        selectedTab = getIntent().getIntExtra("selectItem", 0);

        setupViewPager();
    }

    @Override
    public void initListeners() {

    }

    public List<OrderBaseFragment> fragments;
    /**
     * Kept as fields besides the list; the order in which they are added to fragments sets the tab
     * order.
     */
    OrderAllFragment fragmentAll, fragmentReview, fragmentUnpaid, fragmentUnreceived, fragmentCompleted, fragmentCanceled;

    private void setupViewPager() {

        createFragments();

        PagerSlidingTabStrip tabs = findViewById(R.id.tabs);
        ViewPager pager = findViewById(R.id.viewPager);

        pager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabs.setViewPager(pager);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppLogger.formatMessage("order_list:" + position);
                OrderListActivity.selectedTab = position;
            }
        });

        // Applied after the tab strip and page listener are attached, so both reflect the chosen
        // tab.
        pager.setCurrentItem(selectedTab);
    }

    private void createFragments() {
        fragments = new ArrayList<>();

        fragmentAll = OrderAllFragment.newInstance();
        // -1 fetches all orders; the codes 1 to 5 below line up with tabTitles from index 1 on.
        fragmentAll.setOrderStatus(-1);
        fragments.add(fragmentAll);

        fragmentReview = OrderAllFragment.newInstance();
        fragmentReview.setOrderStatus(1);
        fragments.add(fragmentReview);

        fragmentUnpaid = OrderAllFragment.newInstance();
        fragmentUnpaid.setOrderStatus(2);
        fragments.add(fragmentUnpaid);

        fragmentUnreceived = OrderAllFragment.newInstance();
        fragmentUnreceived.setOrderStatus(3);
        fragments.add(fragmentUnreceived);

        fragmentCompleted = OrderAllFragment.newInstance();
        fragmentCompleted.setOrderStatus(4);
        fragments.add(fragmentCompleted);

        fragmentCanceled = OrderAllFragment.newInstance();
        fragmentCanceled.setOrderStatus(5);
        fragments.add(fragmentCanceled);
    }

    /**
     * Read by page position, so it must keep the same length and order as fragments.
     */
    public String[] tabTitles = new String[]{"全部", "审核中", "待付款", "待收货", "已完成", "已取消"};

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int i) {

            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager hands back the restored fragment instead of
            // calling getItem, so keep the list pointing at the instance actually attached.
            Object item = super.instantiateItem(container, position);
            if (item instanceof OrderBaseFragment) {
                fragments.set(position, (OrderBaseFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
