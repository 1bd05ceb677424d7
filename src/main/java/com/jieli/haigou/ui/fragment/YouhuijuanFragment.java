/*
 * Lists the coupons for one goods id in one of two adapters, chosen by isOld. withParams must run
 * before initViews and initData, which read its fields. initData shows progress and asks
 * CouponPresenter2 for the list. Callbacks then fill the active adapter or reveal the empty view.
 * Errors appear on the UI thread as a toast or a dialog.
 */
package com.jieli.haigou.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.YouhuijuanContract;
import com.jieli.haigou.ui.adapter.YouhuijuanAdapter;
import com.jieli.haigou.ui.adapter.YouhuijuanOldAdapter;
import com.jieli.haigou.ui.presenter.CouponPresenter2;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class YouhuijuanFragment extends BaseRVFragment<CouponPresenter2> implements YouhuijuanContract.YouhuijuanView {
    @BindView(R.id.recycler)
    PullLoadMoreRecyclerView recycler;
    /**
     * Only the adapter matching isOld is ever created. onYouhuiListLoaded picks the same one
     * through the same flag, so the other stays null.
     */
    private YouhuijuanAdapter adapter;
    private YouhuijuanOldAdapter oldAdapter;
    @BindView(R.id.ly_no_show)
    View lyNoShowView;
    private String goodsId;
    private boolean isOld;
    private String typeCode;

    /**
     * Returns this for chaining. typeCode becomes "1" when isOld is true, otherwise "2".
     */
    public YouhuijuanFragment withParams(String goodsId, boolean isOld) {
        this.goodsId = goodsId;
        this.isOld = isOld;
        this.typeCode = isOld ? "1" : "2";
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youhuijuan;
    }

    @Override
    public void initViews() {
        recycler.setLinearLayout();
        if (isOld) {
            oldAdapter = new YouhuijuanOldAdapter(getContext());
            recycler.setAdapter(oldAdapter);
        } else {
            adapter = new YouhuijuanAdapter(getContext());

            recycler.setAdapter(adapter);
        }
        recycler.setFooterViewBackgroundColor(R.color.transparent);
        // Both gestures are disabled, so only initData loads the list.
        recycler.setPullRefreshEnable(false);
        recycler.setPushRefreshEnable(false);
    }

    @Override
    public void initData() {
        showProgress("");
        presenter.loadCoupons(goodsId, typeCode);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError(final String msg) {
        if (!isAdded()) {
            return;
        }
        // The checks run in order: no network gives the network toast, an isChangeOnline
        // preference gives the busy toast, and otherwise a dialog shows msg. This Runnable is
        // queued, but the refresh reset below runs at once on the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (!AppUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.getInstance().show(getContext(), AppConfig.networkUnavailableMsg);
                    return;
                }

                if (AppPrefs.isChangeOnline(getContext())) {
                    ToastUtils.getInstance().show(getContext(), AppConfig.serverBusyMsg);
                    return;
                }
                JiekuanDialog dialog = new JiekuanDialog(getContext(), "失败原因", msg);
                dialog.show();
            }
        });

        // The reset happens only while a refresh is in progress.
        if (recycler.isRefresh()) {
            recycler.setRefreshing(false);
        }
    }

    @Override
    public void onRequestComplete() {
        hideProgress();
        if (recycler.isRefresh()) {
            recycler.setRefreshing(false);
        }
    }

    @Override
    public void onYouhuiListLoaded(List<YouhuiTieData> couponList) {
        // couponList must not be null. An empty list shows the empty view, and a non-empty one
        // fills the active adapter without hiding that view again.
        if (couponList.size() == 0) {
            lyNoShowView.setVisibility(View.VISIBLE);
        } else {
            if (isOld) {
                oldAdapter.setItems(couponList);
            } else {
                adapter.setItems(couponList);
            }
        }

        if (recycler.isRefresh()) {
            recycler.setRefreshing(false);
        }
    }

    @Override
    public void onYouhuijuanSelected(YouhuijuanSelect selected) {}
}
