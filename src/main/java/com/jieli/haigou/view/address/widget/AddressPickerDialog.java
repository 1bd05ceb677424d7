/*
 * Shows an AddressSelector as a bottom sheet filling the screen width and 60% of its height. The
 * selector is built in the constructor, so listener and data callback can be handed to it before
 * the dialog is shown. Province loading starts on the first show() only, so reopening the same
 * dialog keeps the earlier picks.
 */
package com.jieli.haigou.view.address.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的地址选择框，内容是 AddressSelector；第一次显示时开始加载省份。
 */
public class AddressPickerDialog extends Dialog {

    private final AddressSelector selector;
    private boolean started;

    public AddressPickerDialog(Context context) {
        super(context);
        selector = new AddressSelector(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(selector);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // For example, 1920 px of screen height gives 1152 px.
            int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6f);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
    }

    public void setAddressPickerListener(AddressPickerListener listener) {
        selector.setAddressPickerListener(listener);
    }

    public void setAddressPickerCallback(AddressSelector.AddressPickerCallback callback) {
        selector.setAddressPickerCallback(callback);
    }

    @Override
    public void show() {
        super.show();
        // The flag is set before start() so that a later show() never restarts the selection.
        if (!started) {
            started = true;
            selector.start();
        }
    }
}
