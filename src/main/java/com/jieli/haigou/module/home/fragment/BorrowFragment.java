/*
 * Shows a static screen titled 白条 whose only action is the text_next button, which opens the route
 * from RouteUtil.startBorrow. initViews pushes the title bar below the status bar by the status
 * bar height and hides the back image; nothing is loaded, so initData and initListener are empty.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.RouteUtil;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.base.BaseRVFragment;

public class BorrowFragment extends BaseRVFragment<Object> {

    @BindView(R.id.left_image)
    ImageView mImageLeft;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.center_text)
    TextView mTextTitle;


    public BorrowFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_borrow;
    }

    @Override
    public void initViews() {
        // The cast requires the title bar's parent to be a LinearLayout; its top margin becomes
        // the status bar height so the title sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mLayoutTitle.setLayoutParams(layoutParams);
        mTextTitle.setText("白条");
        mImageLeft.setVisibility(View.GONE);
    }

    /**
     * Nothing to load; the screen is static.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the injection component around the host activity, so getActivity() must be
        // non-null when this runs.
        ComponentBuilder.builder().activityModule(new ActivityModule(getActivity())).build().inject(this);
    }
    @OnClick(R.id.text_next)
    public void onClick(View v) {
        // Clicks rejected by ClickUtils for this id are dropped before routing.
        if (!ClickUtils.isValidClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.text_next:
                // context is a field inherited from the base fragment.
                RouteUtil.startBorrow(context);
                break;
            default:
                break;
        }
    }
    /**
     * Empty and not an override; nothing in this file calls it.
     */
    public void initListener() {
    }
}
