/*
 * Presenter for EmptyView that holds the HaigouApi passed to its constructor but starts no
 * requests and has no methods of its own.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.EmptyPresenterContract;
import com.jieli.haigou.ui.contract.EmptyView;

public class EmptyPresenter extends BasePresenter<EmptyView> implements EmptyPresenterContract<EmptyView> {

    private HaigouApi apiService;

    public EmptyPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

}
