/*
 * Hosts two order-list fragments in one content frame and switches between them with two text
 * tabs, each with an underline view shown only for the active tab. switchTab hides whichever
 * fragments exist, then either shows the chosen one or, on first use, creates it and adds it under
 * a fixed tag, all in one committed transaction. The starting tab comes from the "returnType"
 * extra that start writes.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.fragment.BorrowOrderFragment;
import com.jieli.haigou.module.mine.order.fragment.WhiteOrderListFragment;
import com.jieli.haigou.util.ClickUtils;

/**
 * 白信贷和借款订单列表
 */
public class OrderListBorrowActivity extends BaseRVActivity {

    @BindView(R.id.text_borrow)
    TextView mTextBorrow;
    @BindView(R.id.view_borrow)
    View mViewBorrow;
    @BindView(R.id.text_white)
    TextView mTextWhite;
    @BindView(R.id.view_white)
    View mViewWhite;
    @BindView(R.id.center_text)
    TextView mTextTitle;

    /**
     * These stay null until their tab is first shown. switchTab also fills them from the
     * FragmentManager by tag, so a fragment restored after recreation is reused instead of being
     * added a second time.
     */
    private WhiteOrderListFragment whiteFragment;
    private BorrowOrderFragment borrowFragment;
    private FragmentTransaction transaction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_order;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mTextTitle.setText(R.string.title_my_order);
    }

    @Override
    public void initData() {
        // The index defaults to 0, the text_white tab, when no extra was passed.
        int fromIndex = getIntent().getIntExtra("returnType", 0);
        switchTab(fromIndex);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    /**
     * ClickUtils.isValidClick gates all three ids, the back button included.
     */
    @OnClick({R.id.text_white, R.id.text_borrow, R.id.left_image})
    public void onClick(View view) {
        if (ClickUtils.isValidClick(view.getId()))
            switch (view.getId()) {
                case R.id.text_white:
                    switchTab(0);
                    break;
                case R.id.text_borrow:
                    switchTab(1);
                    break;
                case R.id.left_image:
                    finish();
                    break;
            }
    }

    /**
     * Index 0 selects text_white and its WhiteOrderListFragment, and 1 selects text_borrow and its
     * BorrowOrderFragment. Any other value leaves both fragments hidden and the tab styling
     * unchanged, but still commits the transaction.
     */
    public void switchTab(int index) {
        /**开启一个Fragment事务*/
        transaction = getSupportFragmentManager().beginTransaction();
        if (whiteFragment == null) {
            // The cast assumes that whatever carries the tag "white" is a WhiteOrderListFragment,
            // so this tag must stay the same as the one used in add below; "borrow" works the same
            // way.
            whiteFragment = (WhiteOrderListFragment) getSupportFragmentManager().findFragmentByTag("white");
        }
        if (borrowFragment == null) {
            borrowFragment = (BorrowOrderFragment) getSupportFragmentManager().findFragmentByTag("borrow");
        }
        /**隐藏所有fragment*/
        hideFragments(transaction);
        switch (index) {
            case 0:
                // The active tab gets bg_color text and a visible underline; the other tab gets
                // home_tab_grey text and a gone underline.
                mTextWhite.setTextColor(getResources().getColor(R.color.bg_color));
                mTextBorrow.setTextColor(getResources().getColor(R.color.home_tab_grey));
                mViewWhite.setVisibility(View.VISIBLE);
                mViewBorrow.setVisibility(View.GONE);
                /**如果Fragment还没有被创建,则创建一个并且添加到事务中*/
                if (whiteFragment == null) {
                    whiteFragment = new WhiteOrderListFragment();
                    transaction.add(R.id.content_frame, whiteFragment, "white");
                } else {
                    /**如果Fragment被创建,直接显示出来即可*/
                    transaction.show(whiteFragment);
                }
                break;
            case 1:
                mTextWhite.setTextColor(getResources().getColor(R.color.home_tab_grey));
                mTextBorrow.setTextColor(getResources().getColor(R.color.bg_color));
                mViewWhite.setVisibility(View.GONE);
                mViewBorrow.setVisibility(View.VISIBLE);

                if (borrowFragment == null) {
                    borrowFragment = new BorrowOrderFragment();
                    transaction.add(R.id.content_frame, borrowFragment, "borrow");
                } else {
                    transaction.show(borrowFragment);
                }

                break;
        }
        /**提交事务*/
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Only fragments already held in the fields are hidden. That is why switchTab resolves
        // both tags before calling this, so a restored but unviewed fragment still gets hidden.
        if (borrowFragment != null) {
            fragmentTransaction.hide(borrowFragment);
        }
        if (whiteFragment != null) {
            fragmentTransaction.hide(whiteFragment);
        }
    }

    /**
     * @Describe 打开界面
     */
    public static void start(Context context, int returnType) {
        // The "returnType" key must match the one initData reads; pass 0 or 1 to pick the starting
        // tab.
        Intent intent = new Intent(context, OrderListBorrowActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }
}
