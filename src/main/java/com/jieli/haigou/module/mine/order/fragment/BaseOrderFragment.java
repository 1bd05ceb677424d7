/*
 * Base for order list fragments whose list rows are plain Objects. Subclasses supply reload, which
 * refresh simply forwards to. They can also use a shared empty view whose reload tap is handed to
 * a caller's listener.
 */
package com.jieli.haigou.module.mine.order.fragment;

import android.view.View;

import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.callback.RefreshListener;
import com.jieli.haigou.okhttp.base.EmptyView;

/**
 * 订单列表页的基类：页面收到推送时调用 refresh 重新加载，列表为空时显示可点击重新加载的提示。
 */
public abstract class BaseOrderFragment extends BaseRVFragment<Object> {

    /**
     * 重新请求列表
     */
    public abstract void reload();

    /**
     * 订单中心收到推送后调用，只对已添加到页面的 Fragment 调用
     */
    public void refresh() {
        reload();
    }

    /**
     * 列表无数据时显示的提示，点击后调用 listener
     */
    public View createEmptyView(final RefreshListener listener) {
        EmptyView emptyView = new EmptyView(context);
        emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                // listener is captured by the anonymous class, so it must be non-null by the time
                // the user taps reload.
                listener.onRefresh();
            }
        });
        return emptyView;
    }
}
