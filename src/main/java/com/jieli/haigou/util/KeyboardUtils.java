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
            if (focusView == null) {
                return;
            }
            inputManager.hideSoftInputFromWindow(focusView
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
