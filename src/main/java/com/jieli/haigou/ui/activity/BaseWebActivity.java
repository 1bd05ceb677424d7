/*
 * Shows a web page inside a BrowserLayout, with the title and URL taken from the launching intent.
 * initViews loads the page, or shows a toast when no URL was given, and the back arrow finishes
 * the activity. onPause and onResume forward the lifecycle to the browser layout by reflection. If
 * the layout lacks those methods, pausing and resuming continue after only a printed stack trace.
 */
package com.jieli.haigou.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.view.BrowserLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BaseWebActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.common_web_browser_layout)
    BrowserLayout mBrowserLayout;

    private String webUrl = null;
    private String webTitle = null;

    /**
     * Nothing here is injected, and attachPresenter is empty too, so the screen runs without a
     * presenter.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Both values are read under the keys "mWebTitle" and "mWebUrl". A missing extra yields
        // null.
        webTitle = getIntent().getStringExtra("mWebTitle");
        webUrl = getIntent().getStringExtra("mWebUrl");

        centerText.setText(webTitle);

        // TextUtils.isEmpty treats null and "" alike, so either one gives the failure toast and
        // loads nothing.
        if (!TextUtils.isEmpty(webUrl)) {
            mBrowserLayout.loadUrl(webUrl);
        } else {
            Toast.makeText(this, "获取URL地址失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.left_image)
    public void onClick() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // getMethod finds only public methods, including inherited ones. A missing method
            // throws NoSuchMethodException, which is printed and otherwise ignored. An exception
            // thrown inside the call arrives wrapped as InvocationTargetException.
            Method mMethod = mBrowserLayout.getClass().getMethod("onPause");
            mMethod.invoke(mBrowserLayout, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Same reflective call as in onPause, made after super.onResume so the activity
            // resumes before the browser view does.
            Method mMethod = mBrowserLayout.getClass().getMethod("onResume");
            mMethod.invoke(mBrowserLayout, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


}
