package com.jieli.haigou.ui.dialog;

import android.view.View;

/**
 * Click listener that hands the click and its pop to a static handler in YouhuijuanPop. Instances
 * come only from create().
 */
final class YouhuijuanPopClickListener implements View.OnClickListener {
    private final YouhuijuanPop pop;

    private YouhuijuanPopClickListener(YouhuijuanPop pop){
        this.pop=pop;
    }

    public static View.OnClickListener create(YouhuijuanPop pop) {
        return new YouhuijuanPopClickListener(pop);
    }

    @Override
    public void onClick(View v) {
        YouhuijuanPop.lambda$createPopupItemViews$1(pop,v);
    }
}
