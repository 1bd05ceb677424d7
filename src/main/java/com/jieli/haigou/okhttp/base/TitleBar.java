/*
 * Fills a title bar that lives inside an Activity's content view. show looks the bar's views up by
 * id under android.R.id.content, makes the centre text and left image visible, sets the title and
 * makes the left image finish that Activity. show also registers a lifecycle callback that drops
 * the held views when that same Activity is destroyed, unless a later show has already replaced
 * them. findView returns non-null views only between a show call and that clean-up.
 */
package com.jieli.haigou.okhttp.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jieli.haigou.R;

/**
 * Shared singleton. It holds views from the last Activity passed to show until that Activity is
 * destroyed, and show looks them up again on every call.
 */
public class TitleBar {

    private  static TitleBar instance = null;

    private TitleBar(){}

    View contentView;

    boolean initialized = false;

    /**
     * Assigned by initViews; null when the layout has no view with the matching id. show uses
     * centerText and leftImage without a check, so the layout must contain center_text and
     * left_image.
     */
    TextView centerText ;
    TextView rightText ;
    ImageView leftImage ;
    ImageView rightImage;

    /**
     * 单例
     */
    public static TitleBar getInstance(){
        if(instance == null){
            synchronized (TitleBar.class) {
                if (instance == null) {
                    instance = new TitleBar();
                }
            }
        }
        return instance;
    }

    /**
     * 找到Activity的ContentView 方法
     */
    private View findContentView(Activity activity){
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 展示TitleBar View
     * @param title  传进来Title展示
     */
    public void show(final Activity activity, String title){
        contentView = findContentView(activity);
        // Must follow the contentView assignment, because initViews looks ids up through findView,
        // which reads contentView.
        initViews();
        centerText.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               activity.finish();
            }
        });

        centerText.setText(title);

        // Captured so the destroy callback can tell whether a later show call has replaced
        // contentView.
        final View shownView = contentView;
        // A new callback is registered on every show call, even for the same Activity; each one
        // removes itself when that Activity is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
            @Override
            public void onActivityStarted(Activity a) {}
            @Override
            public void onActivityResumed(Activity a) {}
            @Override
            public void onActivityPaused(Activity a) {}
            @Override
            public void onActivityStopped(Activity a) {}
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // The callback runs for every Activity in the application; only the Activity
                // passed to this show call is acted on.
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // Example: show(A), then show(B), then A is destroyed: contentView now belongs to
                // B and differs from shownView, so B's views are kept.
                if (contentView == shownView) {
                    contentView = null;
                    centerText = null;
                    rightText = null;
                    leftImage = null;
                    rightImage = null;
                    initialized = false;
                }
            }
        });

    }

    /**
     *  初始化控件
     */
    private void initViews(){
        // rightText and rightImage are looked up here but show never changes their visibility.
        centerText = findView(R.id.center_text);
        rightText = findView(R.id.right_text);

        leftImage = findView(R.id.left_image);
        rightImage = findView(R.id.right_image);

        initialized = true;
    }

    /**
     * 查找控件
     */
    public <T extends View> T findView(int layoutId){
        // Returns null before the first show call and after the shown Activity is destroyed. The
        // cast is unchecked, so a wrong T fails with ClassCastException at the caller.
        if(contentView != null){
            return contentView.findViewById(layoutId);
        }else{
            return null;
        }
    }




}
