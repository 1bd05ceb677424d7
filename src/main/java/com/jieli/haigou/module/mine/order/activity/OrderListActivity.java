/*
 * Shows orders as a ViewPager of five order-list fragments under a tab strip, and each fragment is
 * given a different order status code. initData builds the fragment list before attaching the
 * adapter, because getItem and getCount read that list. Fragments that the FragmentManager
 * restored after recreation are reused. The activity registers with EventBus in initViews and
 * unregisters in onDestroy; while it is registered, each GetuiNoticeEvent makes every attached
 * fragment reload.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gxz.PagerSlidingTabStrip;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.module.mine.order.fragment.BaseOrderFragment;
import com.jieli.haigou.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView centerText;

    private List<BaseOrderFragment> fragments;

    /**
     * getPageTitle indexes this array by page position, so its length must stay equal to the
     * number of fragments added in createFragments (five each).
     */
    private String[] tabTitles = {"全部", "待付款", "待收货", "已完成", "已取消"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initViews() {
        // This registration pairs with the unregister in onDestroy. EventBus rejects registering
        // the same subscriber twice, so it must not be registered anywhere else as well.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("订单中心");
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public void attachPresenter() {
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @OnClick({R.id.left_image})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils.isValidClick rejects for this id are ignored, on top of the
        // binding listener's own debouncing.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where fragment state may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent noticeEvent) {
        refreshFragments();
    }

    private void refreshFragments() {
        // fragments is null until initData runs, so an event that arrives earlier does nothing.
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseOrderFragment baseOrderFragment = fragments.get(i);
                try {
                    // Fragments that are not attached, such as pages the pager has not yet
                    // created, are skipped. An exception from one fragment's refresh is caught so
                    // that the remaining fragments still refresh.
                    if (baseOrderFragment.isAdded()) {
                        baseOrderFragment.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setupViewPager() {

        // This must run first, because the adapter set below asks the list for its size and items
        // as soon as it is attached.
        createFragments();

        PagerSlidingTabStrip tabs = findViewById(R.id.tabs);
        ViewPager pager = findViewById(R.id.viewPager);

        pager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabs.setViewPager(pager);

        pager.setCurrentItem(0);
    }

    private void createFragments() {
        fragments = new ArrayList<>();

        OrderAllFragment allFragment = findOrCreateFragment(0);
        // The order here is the page order: position 0 gets 5, 1 gets 0, 2 gets 2, 3 gets 4 and 4
        // gets -1. The status is set again on restored fragments too.
        allFragment.setOrderStatus(5);
        fragments.add(allFragment);

        allFragment = findOrCreateFragment(1);
        allFragment.setOrderStatus(0);
        fragments.add(allFragment);

        allFragment = findOrCreateFragment(2);
        allFragment.setOrderStatus(2);
        fragments.add(allFragment);

        allFragment = findOrCreateFragment(3);
        allFragment.setOrderStatus(4);
        fragments.add(allFragment);

        allFragment = findOrCreateFragment(4);
        allFragment.setOrderStatus(-1);
        fragments.add(allFragment);
    }

    private OrderAllFragment findOrCreateFragment(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", where
        // the item id defaults to the position. After recreation it reattaches the fragment with
        // that tag instead of calling getItem, so reusing it here keeps the list pointing at the
        // fragment actually on screen. For example, position 2 looks up "android:switcher:" +
        // R.id.viewPager + ":2".
        Fragment restored = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewPager + ":" + position);
        // If nothing was restored under the tag, or what was restored is not an OrderAllFragment,
        // a fresh instance is created.
        return restored instanceof OrderAllFragment
                ? (OrderAllFragment) restored : OrderAllFragment.newInstance();
    }

    private class OrderPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
