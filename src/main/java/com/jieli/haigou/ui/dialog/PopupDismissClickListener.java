package com.jieli.haigou.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that hands the click and its popup to a static handler in SharePopup. Instances
 * come only from create().
 */
final class PopupDismissClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    private PopupDismissClickListener(PopupWindow popupWindow){
        this.popupWindow=popupWindow;
    }

    public static View.OnClickListener create(PopupWindow popupWindow) {
        return new PopupDismissClickListener(popupWindow);
    }

    @Override
    public void onClick(View v) {
        SharePopup.lambda$createPopupItemViews$1(popupWindow,v);
    }
}
