/*
 * Connects a BankTishiDialog to its view tree. The constructor looks up the five TextViews by id
 * and assigns them to the dialog's fields, then attaches debouncing click listeners on iv_copy and
 * tv_login that both forward to target.onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BankTishiDialog_ViewBinding<T extends BankTishiDialog> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View viewIvCopy;
    private View viewTvLogin;

    @UiThread
    public BankTishiDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent or the view is not a TextView,
        // and names the field in its message.
        target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        viewIvCopy = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps before doClick runs.
        viewIvCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewTvLogin = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        viewTvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBankcard = null;
        target.tvMoney = null;
        target.tvBeizhu = null;
        target.tvBankname = null;
        target.tvCompany = null;

        // Removing the listeners needs viewIvCopy and viewTvLogin, which is why those views are
        // kept in fields.
        viewIvCopy.setOnClickListener(null);

        viewTvLogin.setOnClickListener(null);
        this.target = null;
    }
}
