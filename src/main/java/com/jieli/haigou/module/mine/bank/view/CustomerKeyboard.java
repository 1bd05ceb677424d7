/*
 * A key pad view that inflates its key layout into itself and makes itself the click handler of
 * every leaf view in that layout. A tapped text key sends its trimmed, non-empty text to the
 * listener's onInput, and a tapped image key calls onDelete. With no listener set, taps are
 * ignored.
 */
package com.jieli.haigou.module.mine.bank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.util.StringUtils;

/**
 * 自定义虚拟键盘
 */
public class CustomerKeyboard extends LinearLayout implements View.OnClickListener{
    private KeyboardListener listener;
    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ui_customer_keyboard, this);
        setItemClickListener(this);
    }

    /**
     * Recurses through view groups and attaches the listener only to leaves, so the container
     * views themselves get no handler.
     */
    private void setItemClickListener(View view){
        if (view instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup)view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                setItemClickListener(child);
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate, and a view that is neither a TextView nor an ImageView does
        // nothing.
        if (v instanceof TextView){
            String number = ((TextView) v).getText().toString().trim();
            if (listener != null && StringUtils.isNotEmpty(number)){
                listener.onInput(number);
            }
        }
        if (v instanceof ImageView){
            if (listener != null){
                listener.onDelete();
            }
        }
    }

    public void setOnCustomerKeyboardClickListener(KeyboardListener listener){
        this.listener = listener;
    }

    public interface KeyboardListener{
        void onInput(String number);
        void onDelete();
    }
}
