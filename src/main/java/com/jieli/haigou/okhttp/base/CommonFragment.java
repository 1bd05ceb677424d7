/*
 * Base fragment that runs the view lifecycle for its subclasses. onAttach keeps the host context,
 * and onCreateView inflates the subclass layout and binds its ButterKnife fields. onViewCreated
 * then calls initView before initData, so initData can rely on views set up in initView.
 * onDestroyView releases the binding.
 */
package com.jieli.haigou.okhttp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 公共Fragment
 * 填充 getLayoutId 的布局并绑定控件，然后依次调用 initView、initData。
 */
public abstract class CommonFragment extends Fragment {

    /**
     * 所在的页面，onAttach 时赋值
     */
    protected Context context;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views. It is reset to null, so
     * a second onDestroyView call does nothing.
     */
    private Unbinder unbinder;

    /**
     * 列表无数据时的提示回调
     */
    public interface EmptyViewCallback extends EmptyView.OnReloadListener {
    }

    /***
     * 获取布局文件
     * @return 布局资源ID
     */
    public abstract int getLayoutId();

    /***
     * 初始化布局控件
     */
    public abstract void initView();

    /***
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 列表无数据时显示的提示
     */
    @NonNull
    public View createEmptyView(EmptyViewCallback callback) {
        // Uses the context saved in onAttach, so call this only while the fragment is attached. A
        // null callback leaves the view with no tap handler.
        EmptyView emptyView = new EmptyView(context);
        emptyView.setOnReloadListener(callback);
        return emptyView;
    }
}
