/*
 * Lets the user search goods and browse the results in a paged two-column grid. Until results
 * arrive, a recent-search list and a server-supplied hot-word list are shown. A search starts from
 * the keyboard search key, a history tag or a hot-word tag, and goes through
 * presenter.loadGoodSearch with the shared pageNo. Results come back in onGoodsLoaded or
 * showError, which switch between the history panel and the result list. Search history lives in
 * DataCache under one key, is saved after each result page and is redrawn through
 * refreshHistoryView.
 */
package com.jieli.haigou.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import common.feteing.commonutils.bannner.listener.OnViewClickListener;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.DataCache;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.bean.SearchHotModel;
import com.jieli.haigou.okhttp.bean.SearchModel;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.adapter.GoodTypeAdapter;
import com.jieli.haigou.ui.contract.SearchGoodsContract;
import com.jieli.haigou.ui.helper.SpaceItemDecoration;
import com.jieli.haigou.ui.presenter.GoodSearchPresenter;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ClearEditTextSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.utils.Log;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SearchGoodsActivity extends BaseRVActivity<GoodSearchPresenter> implements SearchGoodsContract.SearchGoodsView {

    @BindView(R.id.iv_search_history_cancle)
    ImageView ivSearchHistoryCancle;
    @BindView(R.id.left_image)
    View mLeftImage;
    @BindView(R.id.et_search)
    ClearEditTextSearch mEtSearch;
    @BindView(R.id.id_recycle_view)
    RecyclerView mIdRecycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.history_frame_layout)
    FrameLayout historyFrameLayout;
    @BindView(R.id.data_frame_layout)
    FrameLayout dataFrameLayout;


    @BindView(R.id.history_flow_layout)
    TagFlowLayout historyFlowLayout;
    @BindView(R.id.goods_flow_layout)
    TagFlowLayout goodsFlowLayout;


    @BindView(R.id.history_linear_layout)
    LinearLayout historyLinearLayout;
    @BindView(R.id.goods_linear_layout)
    LinearLayout goodsLinearLayout;

    /**
     * The last keyword entered with the search key. It is null until then, set to empty by
     * refreshHistoryView, and passed to saveSearchHistory after each result page.
     */
    public String keyword;
    /**
     * One-based page of the current search. Load-more increments it before the request, and
     * showError or a non-success code undoes that step.
     */
    int pageNo = 1;
    private GoodTypeAdapter goodsAdapter;

    LayoutInflater inflater;
    /**
     * Holds history newest first, as returned by loadSearchHistory, and becomes null when nothing
     * is cached.
     */
    public List<String> historyList = new ArrayList<>();

    public List<String> hotWordList = new ArrayList<>();

    /**
     * Stored history is capped at this many keywords, and the oldest is dropped to make room.
     */
    public int maxHistorySize = 10;
    DataCache dataCache;

    /**
     * Stops both refresh and load-more spinners, re-enables load-more, then steps pageNo back. For
     * example, a failed load of page 3 leaves pageNo at 2, so the next pull-up asks for page 3
     * again.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.getInstance().show(getActivity(), msg);
        refresh.finishRefresh();
        refresh.finishLoadMore();
        refresh.resetNoMoreData();
        if (pageNo > 1) {
            pageNo--;
        }
        hideProgress();
    }

    private Activity getActivity() {
        return this;
    }

    @Override
    public void initListeners() {
        hideProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_good;
    }

    @Override
    public void initViews() {
        // Results stay hidden until a search returns goods, and the history panel is shown
        // instead.
        refresh.setVisibility(View.GONE);
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        inflater = LayoutInflater.from(getActivity());
        dataCache = DataCache.get(this);

        keyword = null;
        // Two-column grid with a spacing of 5 between items.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(5);
        mIdRecycleView.addItemDecoration(spaceItemDecoration);
        mIdRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        // 点击键盘上的搜索键时隐藏软键盘并从第一页开始搜索
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                pageNo = 1;
                // The request uses the text at this moment, and keyword is set to the same text so
                // onGoodsLoaded can save it to history.
                presenter.loadGoodSearch("" + pageNo, "" + v.getText());
                keyword = "" + v.getText();
                return true;
            }
            return false;
        });
        // Cancelling the search hides the results and brings back the history panel, without
        // clearing the adapter's data.
        mEtSearch.setCancleSearchCallBack(new ClearEditTextSearch.CancelSearchCallback() {
            @Override
            public void onCancel() {
                refresh.setVisibility(View.GONE);
                historyFrameLayout.setVisibility(View.VISIBLE);
            }
        });
        // 返回时先隐藏软键盘再关闭界面
        com.jakewharton.rxbinding.view.RxView.clicks(mLeftImage).subscribe(aVoid -> {
            InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
            finish();
        });
        historyFrameLayout.setVisibility(View.VISIBLE);
        // Must follow DataCache.get above, because loading history reads from dataCache.
        initHistoryView();
    }

    private void initHistoryView() {
        // loadSearchHistory returns null when nothing is cached, and the null check keeps the
        // section hidden in that case.
        historyList = loadSearchHistory();
        if (null != historyList && historyList.size() >= 1) {
            historyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            historyLinearLayout.setVisibility(View.GONE);
        }
        // Each tag is a new search_tv TextView inflated without attaching, because the flow layout
        // adds it itself.
        historyFlowLayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tv = (TextView) inflater.inflate(R.layout.search_tv, historyFlowLayout, false);
                tv.setText(word);
                return tv;
            }
        });
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //当点击可折叠的流布局内容的时候进行软键盘的隐藏
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                pageNo = 1;
                // A history tag restarts at page 1, puts its word in the search box with the
                // cursor at the end, and moves the word to the newest history slot.
                presenter.loadGoodSearch("" + pageNo, "" + historyList.get(position));
                mEtSearch.setText("" + historyList.get(position));
                mEtSearch.setSelection(mEtSearch.getText().toString().length());
                saveSearchHistory("" + historyList.get(position));
                return true;
            }
        });

        ivSearchHistoryCancle.setOnClickListener(new OnViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                // Clearing overwrites the cache key and empties the list in memory, then redraws
                // the history from the cache.
                dataCache.put("searchhisgory", "");
                historyList.clear();
                refreshHistoryView();
            }
        });

        // Hot words are fetched each time initHistoryView runs, which is once, from initViews.
        loadHotWords();
    }


    private void initHotWordView() {

        // The hot-word section is shown only when at least one word exists.
        if (null != hotWordList && hotWordList.size() >= 1) {
            goodsLinearLayout.setVisibility(View.VISIBLE);
        } else {
            goodsLinearLayout.setVisibility(View.GONE);
        }
        goodsFlowLayout.setAdapter(new TagAdapter<String>(hotWordList) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tv = (TextView) inflater.inflate(R.layout.search_tv, goodsFlowLayout, false);
                tv.setText(word);
                return tv;
            }
        });
        goodsFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //当点击可折叠的流布局内容的时候进行软键盘的隐藏
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                pageNo = 1;
                // A hot-word tap searches page 1 and fills the search box, but unlike a history
                // tag it does not call saveSearchHistory.
                presenter.loadGoodSearch("" + pageNo, "" + hotWordList.get(position));
                mEtSearch.setText("" + hotWordList.get(position));
                mEtSearch.setSelection(mEtSearch.getText().toString().length());

                return true;
            }
        });

    }


    /**
     * Requests the hot-word list and, on success, rebuilds hotWordList from each item's title
     * before redrawing the tags.
     */
    public void loadHotWords() {

        ApiRequests.querySearchInfoList("0", new StringCallback() {
            @Override
            public void onSuccess(String response, int id) {

                SearchHotModel searchHotModel = JsonParser.parse(response, SearchHotModel.class);
                AppLogger.log("====<searchhotgoods:" + response);
                // Hot words are replaced only when the code equals AppConfig.successCode and data
                // is non-empty. Otherwise the section is hidden and hotWordList keeps its old
                // entries.
                if (null != searchHotModel && searchHotModel.getCode().equals(AppConfig.successCode)) {


                   List<SearchHotModel.DataBean> dataBeans = searchHotModel.getData();
                    if (null != dataBeans && dataBeans.size() > 0) {
                        hotWordList.clear();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            SearchHotModel.DataBean dataBean = dataBeans.get(i);
                            hotWordList.add(dataBean.getTitle());
                        }
                        initHotWordView();

                    } else {
                        goodsLinearLayout.setVisibility(View.GONE);
                    }

                } else {
                    goodsLinearLayout.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * Reloads history from the cache and installs a new adapter over it. keyword is emptied here,
     * so a later onGoodsLoaded passes an empty keyword and saveSearchHistory skips it until the
     * search key sets keyword again.
     */
    public void refreshHistoryView() {
        historyList = loadSearchHistory();
        if (null != historyList && historyList.size() >= 1) {
            historyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            historyLinearLayout.setVisibility(View.GONE);
        }
        keyword = "";
        historyFlowLayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tv = (TextView) inflater.inflate(R.layout.search_tv, historyFlowLayout, false);
                tv.setText(word);
                return tv;
            }
        });
    }


    /**
     * 描述：保存搜索历史，直接存到缓存里
     */

    public void saveSearchHistory(String keyWord) {
        // A null or empty keyword is ignored entirely: no request, no cache write and no redraw.
        if (!TextUtils.isEmpty(keyWord)) {
            // Reports the search to the server, and the response is only logged.
            ApiRequests.querySearchPvTotal(keyWord, new StringCallback() {
                @Override
                public void onSuccess(String response, int id) {
                    AppLogger.log("====<searchpv:" + response);


                }
            });

            // Stored order is oldest first, since new words are appended and eviction takes index
            // 0.
            SearchModel searchModel = (SearchModel) dataCache.getAsObject("searchhisgory");
            if (null == searchModel) {
                searchModel = new SearchModel();

            }
            List<String> keyWords = searchModel.getHistoryList();
            if (null == keyWords) {
                List<String> strings = new ArrayList<>();
                strings.add(keyWord);
                searchModel.setHistoryList(strings);
                dataCache.put("searchhisgory", searchModel);
            } else {
                // A repeated word is moved to the end, so it becomes the newest without growing
                // the list: [a, b, c] plus b gives [a, c, b].
                if (keyWords.contains(keyWord)) {
                    keyWords.remove(keyWord);
                    keyWords.add(keyWord);
                    searchModel.setHistoryList(keyWords);
                    dataCache.put("searchhisgory", searchModel);
                } else {
                    try {
                        // With 10 words stored, adding a new one first removes index 0, so the
                        // list stays at 10.
                        if (keyWords.size() >= maxHistorySize) {
                            keyWords.remove(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    keyWords.add(keyWord);
                    searchModel.setHistoryList(keyWords);
                    dataCache.put("searchhisgory", searchModel);
                }
            }
            // Redraws from the cache, which also sets keyword to empty.
            refreshHistoryView();
        }
    }


    /**
     * Returns the cached history newest first, or null if no model is cached.
     */
    public List<String> loadSearchHistory() {
        SearchModel searchModel = (SearchModel) dataCache.getAsObject("searchhisgory");

        if (null == searchModel) {
            return null;
        } else {
            List<String> keyWords = searchModel.getHistoryList();
            // Reverses the model's list in place, turning the stored oldest-first order into
            // newest-first for display: stored [a, b, c] comes back as [c, b, a].
            Collections.reverse(keyWords);
            return keyWords;
        }

    }


    @Override
    public void initData() {


        goodsAdapter = new GoodTypeAdapter(getActivity());
        // 下拉刷新：从第一页重新搜索
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            // Refresh and load-more search the box's current text, not keyword.
            presenter.loadGoodSearch("" + pageNo, "" + mEtSearch.getText());
        });
        // 上拉加载：搜索下一页
        refresh.setOnLoadmoreListener(refreshLayout -> {
            pageNo++;
            presenter.loadGoodSearch("" + pageNo, "" + mEtSearch.getText());
        });
        mIdRecycleView.setAdapter(goodsAdapter);

        setupSearchInput();
        // A swipe-back starting at the edge hides the keyboard before the screen slides away; the
        // other two callbacks only log.
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onEdgeTouch(int edgeFlag) {

                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);


                Log.i("info", "---");


            }

            @Override
            public void onScrollStateChange(int state, float scrollPercent) {


                Log.i("info", "---");

            }

            @Override
            public void onScrollOverThreshold() {

                Log.i("info", "---");

            }
        });


    }

    /**
     * 描述：设置搜索传入的焦点
     */
    public void setupSearchInput() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        //请求获得焦点
        mEtSearch.requestFocus();


        // Asks for the keyboard to be shown whenever this window gets focus, so it opens over the
        // focused search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }


    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SearchGoodsActivity.class);
        activity.startActivity(starter);

    }

    /**
     * 描述：加载商品分页之后的回调接口
     */
    @Override
    public void onGoodsLoaded(BaseModel<List<GoodSearchInfo>> goodSearchLModels) {
        // The refresh spinner is stopped first, whatever the outcome.
        refresh.finishRefresh();
        // Only a code equal to AppConfig.successCode is treated as a result. Any other code shows
        // the server message.
        if (goodSearchLModels.getCode().equals(AppConfig.successCode)) {

            List<GoodSearchInfo> goodSearchInfos = goodSearchLModels.getData();
            if (null != goodSearchInfos && goodSearchInfos.size() > 0) {
                historyFrameLayout.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                // Page 1 replaces the grid's data and re-enables load-more, while later pages are
                // appended.
                if (pageNo == 1) {
                    refresh.finishRefresh();
                    refresh.resetNoMoreData();
                    goodsAdapter.clearData();
                    goodsAdapter.addData(goodSearchInfos);
                } else {
                    refresh.finishLoadMore();
                    goodsAdapter.addData(goodSearchInfos);
                }
                // Saves keyword rather than the box text; see refreshHistoryView for when keyword
                // is empty.
                saveSearchHistory(keyword);

            } else {
                // An empty first page means no match, so the code shows a toast, clears the grid
                // and returns to the history panel.
                if (pageNo == 1) {
                    //有数据显示数据，无数据 显示空数据
                    ToastUtils.getInstance().show(this, "你搜索的商品不存在");
                    refresh.setVisibility(View.GONE);
                    historyFrameLayout.setVisibility(View.VISIBLE);
                    goodsAdapter.clearData();

                }
                // Any empty page marks the end of the results, so load-more stops offering further
                // pages.
                refresh.setNoMoreData(true);
                refresh.finishLoadMoreWithNoMoreData();
                saveSearchHistory(keyword);
            }

        } else {
            refresh.finishRefresh();
            refresh.resetNoMoreData();
            refresh.finishLoadMore();
            // Same rollback as showError: a failed page 2 sets pageNo back to 1.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.getInstance().show(getActivity(), goodSearchLModels.getMsg());
        }
    }

}
