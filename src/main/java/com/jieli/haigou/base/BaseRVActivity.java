/*
 * Activity base that links its presenter to itself when that presenter is a BasePresenter, and
 * unlinks it in onDestroy before the superclass runs.
 */
package com.jieli.haigou.base;

/**
 * 带 Presenter 的 Activity 基类，Presenter 由 ActivityPresenterInjector 注入。
 */
public abstract class BaseRVActivity<T> extends BaseActivity {

    public T presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void attachPresenter() {
        // The presenter must already be assigned here; a null presenter fails instanceof and the
        // view is never attached.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<Object>) presenter).attachView(this);
        }
    }

    @Override
    public void initViews() {
    }

    public void hideLoading() {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
        super.onDestroy();
    }
}
