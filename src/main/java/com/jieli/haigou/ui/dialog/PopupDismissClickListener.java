package com.jieli.haigou.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that closes its popup, as a tap on SharePopup's shadow area does. Instances come
 * only from create().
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
        popupWindow.dismiss();
    }
}
