/*
 * Base screen for the app's activities. onCreate sets the layout, registers the activity in the
 * shared ActivityStack, limits the swipe-back gesture to the left edge and sets up the status bar.
 * It then binds ButterKnife views and calls the subclass hooks initViews, initData and
 * initListeners, in that order. onDestroy releases the status bar helper and removes the activity
 * from the stack.
 */
package com.jieli.haigou.okhttp.base;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.jieli.haigou.R;
import com.jieli.haigou.util.ActivityStack;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 公共Acitvity
 */

public abstract class CommonActivity extends SwipeBackActivity {
    /**
     * Static, so one Handler is shared by every subclass instance.
     */
    private static Handler handler = new Handler();
    private static Toast toast = null;
    /**
     * run() cancels the shared toast and then clears it, so it expects toast to be non-null
     * whenever it runs.
     */
    private static Runnable toastDismisser = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
            toast = null;
        }
    };
    /**
     * Stays null when useImmersionBar() returns false, which is why onDestroy checks it before
     * calling destroy.
     */
    public ImmersionBar immersionBar;
    /**
     * 布局填充器
     **/
    protected LayoutInflater layoutInflater;
    private SwipeBackLayout swipeBackLayout;

    /***
     * 获取布局文件
     * @return 布局资源ID
     */
    public abstract int getLayoutId();

    /***
     * 初始化布局控件
     */
    public abstract void initViews();

    /***
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 监听事件
     */
    public abstract void initListeners();

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 绑定布局 **/
        if (getLayoutId() >= 1) {
            // A layout id below 1 skips this call, so a subclass returning 0 gets no content view
            // set here.
            setContentView(getLayoutId());
        }
        // The stack is process-wide and UrlHelper.navigateToOrderDetail scans it, so an activity
        // must stay registered until onDestroy removes it.
        ActivityStack.getActivityStack().add(this);

        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so fragments
            // restored from saved state are not shown again.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        // The swipe-back edge zone is set to 200.
        swipeBackLayout.setEdgeSize(200);

        // Assigned before the hooks run, so initViews and createEmptyView can rely on it.
        layoutInflater = LayoutInflater.from(this);

        // setStatusBarMode dereferences immersionBar, which only initImmersionBar assigns, so it
        // runs only after that call.
        if(useImmersionBar()){
            initImmersionBar();
            setStatusBarMode(isStatusBarTinted()? 1 : 0);
        }
        /** ButterKnife注入 **/
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so bound view fields are already set. initData and
        // initListeners follow, in that order.
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }



    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(immersionBar!=null){
            immersionBar.destroy();
        }
        // Checking contains first makes the removal a no-op if the activity was never added or was
        // already removed.
        if(ActivityStack.getActivityStack().contains(this)){
            ActivityStack.getActivityStack().remove(this);

        }

    }

    protected void initImmersionBar(){
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    /**
     * Subclasses override this to return false and skip the status bar setup entirely.
     */
    protected boolean useImmersionBar(){
        return true;
    }

    /**
     * The result picks the mode passed to setStatusBarMode: true gives 1, false gives 0.
     */
    protected boolean isStatusBarTinted(){
        return true;
    }

    /**
     * Mode 1 takes the first case and any other value the default. Each branch applies dark font,
     * fitsSystemWindows and a white status bar color, then re-applies the bar with init().
     */
    public void setStatusBarMode(int mode){
        switch (mode){
            case 1:
                immersionBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                break;
            default:
                immersionBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                break;
        }
    }

    @NonNull
    public View createEmptyView(EmptyView.OnReloadListener listener){
            // Inflated with a null parent, so the root view gets no layout params from a
            // container.
            return layoutInflater.inflate(R.layout.include_empty, null);
    }

}
