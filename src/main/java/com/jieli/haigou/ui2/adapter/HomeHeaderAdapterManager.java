/*
 * Sets up the home header's delegation adapter by registering three classify delegates, each built
 * with the activity returned by getActivity(), into the AdapterDelegatesManager passed to
 * addDelegates.
 */
package com.jieli.haigou.ui2.adapter;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;
import com.jieli.haigou.base.BaseDelegationAdapter;

public class HomeHeaderAdapterManager extends BaseDelegationAdapter {
    public HomeHeaderAdapterManager(Activity activity) {
        super(activity);
    }

    @Override
    public void addDelegates(AdapterDelegatesManager adapterDelegatesManager) {
        adapterDelegatesManager.addDelegate(new HomeHeaderClassify1Adapter(getActivity()));
        adapterDelegatesManager.addDelegate(new HomeHeaderClassify2Adapter(getActivity()));
        adapterDelegatesManager.addDelegate(new HomeHeaderClassify3Adapter(getActivity()));
    }
}
