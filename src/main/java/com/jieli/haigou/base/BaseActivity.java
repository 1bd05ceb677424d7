/*
 * Base activity that runs a fixed setup in onCreate and undoes it in onDestroy. Setup sets the
 * layout, registers the activity in ActivityStack, binds views and injects dependencies. It then
 * calls attachPresenter, initViews and initData in that order, so later hooks can use injected
 * fields and bound views. Teardown signals the destroyed subject, cancels stored subscriptions,
 * closes any progress dialog and removes the activity from the stack.
 */
package com.jieli.haigou.base;

import android.os.Bundle;
import android.os.SystemClock;

import com.gyf.barlibrary.ImmersionBar;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.dialog.JuhuaDialog;
import com.jieli.haigou.util.ActivityStack;

import butterknife.ButterKnife;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类：设置布局、绑定控件、注入依赖，再依次调用 initViews、initData。
 */
public abstract class BaseActivity extends SwipeBackActivity {

    public ImmersionBar immersionBar;

    /**
     * 页面销毁时统一取消。
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private final PublishSubject<Void> destroyed = PublishSubject.create();
    private JuhuaDialog progressDialog;
    private long startTime;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void attachPresenter();

    /**
     * 需要 Presenter 的页面在这里注入。
     */
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time comes from the boot clock, so getElapsedSeconds is unaffected by changes
        // to the wall clock.
        startTime = SystemClock.elapsedRealtime();
        setContentView(getLayoutId());
        ActivityStack.getActivityStack().add(this);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        injectComponent(BaseApplication.getInstance().getAppComponent());
        attachPresenter();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Emitting first ends every stream wrapped with bindToLifecycle before the rest of
        // teardown runs.
        destroyed.onNext(null);
        subscriptions.unsubscribe();
        hideProgress();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        ActivityStack.getActivityStack().remove(this);
        super.onDestroy();
    }

    public void showProgress(String message) {
        // A dialog that is already showing is kept, so the new message is ignored in that case.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new JuhuaDialog(this, message);
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * 页面打开至今的秒数（统计用）。
     */
    public int getElapsedSeconds() {
        // Integer division truncates, e.g. 2,900 ms gives 2 seconds.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /**
     * 页面销毁时结束订阅。
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return observable -> observable.takeUntil(destroyed);
    }
}
