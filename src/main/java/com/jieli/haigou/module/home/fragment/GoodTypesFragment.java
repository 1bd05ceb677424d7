/*
 * Shows the goods of one category in a two-column grid with pull-to-refresh and load-more. The
 * category code travels in the fragment's arguments under "type": newInstance writes it and
 * initData reads it before the first request. Refresh and load-more both call
 * presenter.getGoodsList with the category and the current page, and the answer returns through
 * showGoodsList or showError. Both callbacks share page, which is rolled back on failure.
 */
package com.jieli.haigou.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseMvpFragment;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.config.AppConstants;
import com.jieli.haigou.module.home.adapter.GoodTypeAdapter;
import com.jieli.haigou.module.home.contract.GoodTypesContract;
import com.jieli.haigou.module.home.presenter.GoodTypesPresenter;
import com.jieli.haigou.module.home.view.SpaceItemDecoration;
import com.jieli.haigou.network.bean.GoodSearchData;
import com.jieli.haigou.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <br> ClassName:  GoodTypesFragment
 * <br> Description: 商品分类
 */

public class GoodTypesFragment extends BaseMvpFragment<GoodTypesPresenter> implements GoodTypesContract.GoodTypesView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_empty)
    View viewEmpty;
    /**
     * One-based page number; failures step it back, but never below 1.
     */
    private int page;
    private GoodTypeAdapter adapter;
    /**
     * Category code from the "type" argument; an empty string when the argument is missing.
     */
    private String classifyType;

    public GoodTypesFragment() {
    }
    //创建实例并传入分类类型，用于区分显示哪一类商品
    public static GoodTypesFragment newInstance(String type) {
        GoodTypesFragment fg = new GoodTypesFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("type", type);
        fg.setArguments(mBundle);
        return fg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_fresh_recycler;
    }


    @Override
    public void initView() {
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(15);
        mRecyclerView.addItemDecoration(mSpaceItemDecoration);
        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {
        page = 1;
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        classifyType = getArguments().getString("type", "");
        //查询该分类的商品列表
        presenter.getGoodsList(classifyType, "" + page);
        adapter = new GoodTypeAdapter(getActivity());
        // Refresh restarts at page 1, so the answer clears the adapter instead of appending.
        refresh.setOnRefreshListener(layout -> {
            page = 1;
            presenter.getGoodsList(classifyType, ""+page);
        });
        refresh.setOnLoadmoreListener(layout -> {
            //马上加载更多
            page++;
            presenter.getGoodsList(classifyType, ""+page);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void inject(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }


    @Override
    public void showError(String error) {
        ToastUtil.getInstance().showToast(getActivity(), error);
        // Undoes the load-more increment, e.g. a failed request for page 3 leaves page at 2, so
        // the next load-more asks for 3 again; on page 1 it stays at 1.
        if (page > 1) page--;
        refresh.m();
        refresh.p();
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void showGoodsList(GoodSearchData _data) {
        refresh.m();
        // Only SUCCESS_CODE counts as data; any other code rolls the page back and shows the
        // server's message.
        if (_data.getCode().equals(AppConstants.SUCCESS_CODE)) {
            List<GoodSearchData.DataBean> resultAd = _data.getData();
            // A non-empty page 1 clears the adapter and adds the items, replacing the list; later
            // pages append.
            if (resultAd != null && resultAd.size() > 0) {
                if (page == 1) {
                    refresh.m();
                    refresh.p();
                    adapter.clearData();
                    adapter.addData(resultAd);
                } else {
                    refresh.n();
                    adapter.addData(resultAd);
                }
            } else {
                // An empty page 1 swaps the grid for the empty view; an empty later page leaves
                // the grid visible.
                if (page == 1) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                }
                refresh.p(true);//字体显示为：全部加载完成
                refresh.o();
            }

        } else {
            refresh.m();
            refresh.p();
            refresh.n();
            // Same rollback as showError, so a rejected load-more can be retried with the same
            // page number.
            if (page > 1) page--;
            ToastUtil.getInstance().showToast(getActivity(), _data.getMsg());
        }

    }
}
