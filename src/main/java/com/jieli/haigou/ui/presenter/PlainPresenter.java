/*
 * Presenter for ShareMyView that only holds the injected HaigouApi; it declares no methods beyond
 * those inherited from BasePresenter.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.ShareMyContract;
import com.jieli.haigou.ui.contract.ShareMyView;

public class PlainPresenter extends BasePresenter<ShareMyView> implements ShareMyContract<ShareMyView> {

    private HaigouApi apiService;

    public PlainPresenter(HaigouApi apiService) {
        this.apiService = apiService;

    }

}
