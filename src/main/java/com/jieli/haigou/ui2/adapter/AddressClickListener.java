/*
 * Binds one QueryAddressListInfo row and its AddressAdapter into a click listener, so a tap
 * forwards that row's info and the tapped view to AddressAdapter.onViewClick. The constructor is
 * private, so instances come only from create.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.ui.bean.QueryAddressListInfo;

final class AddressClickListener implements View.OnClickListener {
    private final AddressAdapter adapter;
    private final QueryAddressListInfo info;

    private AddressClickListener(AddressAdapter adapter,
                                 QueryAddressListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public static View.OnClickListener create(AddressAdapter adapter, QueryAddressListInfo info) {
        return new AddressClickListener(adapter, info);
    }

    @Override
    public void onClick(View view) {
        adapter.onViewClick(info, view);
    }
}
