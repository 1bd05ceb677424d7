package com.jieli.haigou.ui.dialog;

import android.view.View;

/**
 * Click listener that dismisses its pop, as YouhuijuanPop's close button does. Instances come only
 * from create().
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
        pop.dismiss();
    }
}
