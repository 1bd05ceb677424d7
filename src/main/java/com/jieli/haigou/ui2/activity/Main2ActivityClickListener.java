package com.jieli.haigou.ui2.activity;

import android.view.View;

import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.dialog.YouhuijuanPop;

/**
 * Ties each click to the BaseModel and YouhuijuanPop captured at creation; both reach
 * Main2Activity.onCouponReceived with the clicked view.
 */
final class Main2ActivityClickListener implements View.OnClickListener {
    /**
     * All three references are fixed at creation, so clicks for a different model or popup need a
     * new listener.
     */
    private final Main2Activity activity;
    private final BaseModel model;
    private final YouhuijuanPop popup;

    private Main2ActivityClickListener(Main2Activity activity, BaseModel model, YouhuijuanPop popup) {
        this.activity = activity;
        this.model = model;
        this.popup = popup;
    }

    /**
     * The constructor is private, so create is the only way to build one. Each call returns a
     * fresh listener, and no listener is shared between models.
     */
    public static View.OnClickListener create(Main2Activity activity, BaseModel model, YouhuijuanPop popup) {
        return new Main2ActivityClickListener(activity, model, popup);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCouponReceived(this.model, this.popup, view);
    }
}
