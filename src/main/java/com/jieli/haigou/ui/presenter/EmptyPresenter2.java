/*
 * Presenter for SaleReturnView that stores the injected HaigouApi and adds no methods of its own,
 * so its behaviour is what BasePresenter provides.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.SaleReturnContract;
import com.jieli.haigou.ui.contract.SaleReturnView;

public class EmptyPresenter2 extends BasePresenter<SaleReturnView> implements SaleReturnContract<SaleReturnView> {

    private HaigouApi apiService;

    public EmptyPresenter2(HaigouApi apiService) {
        this.apiService = apiService;

    }

}
