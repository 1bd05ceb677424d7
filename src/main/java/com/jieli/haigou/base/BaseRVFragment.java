/*
 * Fragment base that inflates its layout, binds views with ButterKnife, injects and attaches a
 * presenter, then calls initViews and initData, all from onViewCreated. In onDestroyView it closes
 * the loading dialog and detaches the presenter, which cancels its requests. It tracks at most one
 * loading dialog through showProgress and hideProgress.
 */
package com.jieli.haigou.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.dialog.JuhuaDialog;

import butterknife.ButterKnife;

/**
 * 带 Presenter 的 Fragment 基类，Presenter 由 FragmentPresenterInjector 注入。
 */
public abstract class BaseRVFragment<T> extends Fragment {

    /**
     * Protected, so FragmentPresenterInjector in the same package can assign it; stays null for
     * fragments that get no presenter, and then attach and detach do nothing.
     */
    protected T presenter;

    protected Context context;

    private JuhuaDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getAppContext reads this field, so calling it before onAttach throws
        // NullPointerException.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The default does nothing; it must run before the instanceof check below, or the
        // presenter is still null and never attached.
        injectComponent(BaseApplication.getInstance().getAppComponent());
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<Object>) presenter).attachView(this);
        }
        // Runs last so views are bound and the presenter attached before subclasses use them.
        initViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed first so it does not outlive the fragment's view.
        hideProgress();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
        super.onDestroyView();
    }

    public Context getAppContext() {
        return context.getApplicationContext();
    }

    public void showProgress(String message) {
        // A new dialog is created only when none is showing; a repeated call while one shows keeps
        // the old message.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new JuhuaDialog(getActivity(), message);
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Always reset, so the next showProgress builds a fresh dialog.
        progressDialog = null;
    }

    public void hideLoading() {
        hideProgress();
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The id comes from the platform's status_bar_height dimension looked up by name; 0 means
        // not found and yields a height of 0.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
