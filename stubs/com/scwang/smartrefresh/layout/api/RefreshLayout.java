// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as its listeners and callers see it.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content moves down with the header (false suits MaterialHeader, which floats over it). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends loading and marks that there is no more data. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Marks whether all data is loaded; while true, pulling up loads nothing. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Clears the no-more-data mark, e.g. after a refresh. */
    RefreshLayout resetNoMoreData();
}
