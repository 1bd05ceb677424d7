/*
 * Hides or shows the soft keyboard for an activity through InputMethodManager.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(Activity context) {
        InputMethodManager inputManager =  (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        if(inputManager.isActive())
        {
            View focusView = context.getCurrentFocus();
            // Hiding needs the window token of the focused view, so with nothing focused the
            // method returns without hiding.
            if (focusView == null) {
                return;
            }
            inputManager.hideSoftInputFromWindow(focusView
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showKeyboard(Activity context, View view) {
        // Focus is requested first because showSoftInput acts on the view that has focus.
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
