/*
 * Holds an injected HaigouApi for a presenter bound to ClassifyView; it declares nothing beyond
 * its constructor, so its behaviour comes from BasePresenter.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.ClassifyPresenter;
import com.jieli.haigou.ui.contract.ClassifyView;

public class CardPresenter extends BasePresenter<ClassifyView> implements ClassifyPresenter<ClassifyView> {

    private HaigouApi api;

    public CardPresenter(HaigouApi api){
        this.api=api;
    }
}
