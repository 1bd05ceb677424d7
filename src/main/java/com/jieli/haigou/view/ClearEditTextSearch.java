/*
 * Search field that tells a registered callback about a cancel whenever the inherited clear icon
 * empties it. With no callback set, the clear still happens but nothing is told.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索框：带清除按钮，点清除后通知取消搜索。
 */
public class ClearEditTextSearch extends ClearEditText {

    private CancelSearchCallback cancelSearchCallback;

    public interface CancelSearchCallback {
        void onCancel();
    }

    public ClearEditTextSearch(Context context) {
        super(context);
    }

    public ClearEditTextSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCancleSearchCallBack(CancelSearchCallback callback) {
        this.cancelSearchCallback = callback;
    }

    @Override
    protected void onClearText() {
        if (cancelSearchCallback != null) {
            cancelSearchCallback.onCancel();
        }
    }
}
