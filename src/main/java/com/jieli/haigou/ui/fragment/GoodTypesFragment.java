/*
 * Shows goods for one category type in a two-column grid with pull-to-refresh and load-more. The
 * type comes from the arguments set by newInstance. initData requests page 1 and installs refresh
 * and load-more listener objects built from this fragment and the type. refreshFirstPage and
 * loadNextPage move the shared page counter and call the presenter. Replies arrive in
 * showSearchResults, while showToast handles failures and rolls the page back.
 */
package com.jieli.haigou.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.adapter.GoodTypeAdapter;
import com.jieli.haigou.ui.helper.SpaceItemDecoration;
import com.jieli.haigou.ui.presenter.GoodSearchPresenter2;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;
import com.jieli.haigou.ui2.contract.GoodSearchContract;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GoodTypesFragment extends BaseRVFragment<GoodSearchPresenter2> implements GoodSearchContract.GoodSearchView {
    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    private GoodTypeAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    View viewEmpty;


    public static GoodTypesFragment newInstance(String type){
        GoodTypesFragment fragment=new GoodTypesFragment();
        Bundle bundle=new Bundle();
        // initData reads the type back under this same key.
        bundle.putString("type",type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_fresh_recycler;
    }

    @Override
    public void initViews() {
        SpaceItemDecoration space_decoration=new SpaceItemDecoration(15);
        mRecyclerView.addItemDecoration(space_decoration);
        // Two columns, with 15 spacing between items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

    }

    /**
     * Last requested page; failures step it back but never below 1.
     */
    int page=1;

    @Override
    public void initData() {
        String type=getArguments().getString("type");

        // Requests the current page, which is 1 on the first run.
        presenter.searchGoods(type,page+"");
        adapter=new GoodTypeAdapter(getActivity());

        refresh.setOnRefreshListener(GoodTypesRefreshListener.create(this, type));
        refresh.setOnLoadmoreListener(GoodTypesLoadMoreListener.create(this, type));
        mRecyclerView.setAdapter(adapter);

    }

    // Pull-to-refresh: reload the first page
    static void refreshFirstPage(GoodTypesFragment fragment, String type, RefreshLayout refreshLayout) {
        fragment.page=1;
        fragment.presenter.searchGoods(type,fragment.page+"");
    }

    // Load more: request the next page
    static void loadNextPage(GoodTypesFragment fragment, String type, RefreshLayout refreshLayout) {
        // Example: from page 2 this asks for "3".
        fragment.page++;
        fragment.presenter.searchGoods(type,fragment.page+"");
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }


    @Override
    public void showToast(String msg) {
        // Treated as a failed request. A failure on page 3 rolls page back to 2, so the next
        // load-more retries 3, and both the refresh and load-more animations are stopped.
        ToastUtils.getInstance().show(getActivity(),msg);
        if (page > 1) {
            page--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        refresh.resetNoMoreData();
        hideProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showSearchResults(BaseModel<List<GoodSearchInfo>> data) {
        refresh.finishRefresh();
        // A reply counts as success only when its code equals AppConfig.successCode. Any other
        // code shows data.getMsg() as a toast.
        if (data.getCode().equals(AppConfig.successCode)) {
            List<GoodSearchInfo> content_list = data.getData();
            // A null or empty list on page 1 swaps the grid for the empty view; on any page the
            // list is then marked as having no more data.
            if (content_list != null && content_list.size() > 0) {
                if (page==1){
                    refresh.finishRefresh();
                    refresh.resetNoMoreData();
                    // Clearing before adding makes a refresh replace the grid instead of extending
                    // it.
                    adapter.clearData();
                    adapter.addData(content_list);
                }else{
                    refresh.finishLoadMore();
                    adapter.addData(content_list);
                }
            } else {
                if (page==1) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                }
                refresh.setNoMoreData(true);
                refresh.finishLoadMoreWithNoMoreData();
            }
        }else{
            refresh.finishRefresh();
            refresh.resetNoMoreData();
            refresh.finishLoadMore();
            // Same rollback as showToast, so after an error reply on page 3 the next load-more
            // asks for page 3 again.
            if (page > 1) {
                page--;
            }
            ToastUtils.getInstance().show(getActivity(), data.getMsg());
        }
    }

}
