/*
 * Adapts AdManager's image-click interface to a Main2Activity.RefuseAdTarget. Each instance is
 * tied to one AdManager, so every click it reports names the loader it was created for.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;

import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;

/**
 * Unlike Main2AdCallback it carries no lists: only the AdManager, the clicked view and AdInfo
 * reach Main2Activity.RefuseAdTarget.onRefuseAdClick.
 */
final class Main2AdCallback2 implements AdManager.OnImageClickListener {
    private final Main2Activity.RefuseAdTarget owner;
    /**
     * Passed as the first argument of onRefuseAdClick, so the target receives the AdManager this
     * listener was built with.
     */
    private final AdManager adLoader;

    private Main2AdCallback2(Main2Activity.RefuseAdTarget owner, AdManager adLoader) {
        this.owner = owner;
        this.adLoader = adLoader;
    }

    public static AdManager.OnImageClickListener create(Main2Activity.RefuseAdTarget owner, AdManager adLoader) {
        return new Main2AdCallback2(owner, adLoader);
    }

    @Override
    public void onImageClick(View view, AdInfo info) {
        this.owner.onRefuseAdClick(this.adLoader, view, info);
    }
}
