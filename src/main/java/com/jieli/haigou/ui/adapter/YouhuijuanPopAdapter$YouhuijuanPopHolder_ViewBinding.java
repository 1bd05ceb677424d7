/*
 * Generated ButterKnife binding for a discount row in the popup list. It looks up three required
 * TextViews (amount, remark, date) and stores them into the holder; unbind() nulls them and may
 * run only once.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanPopAdapter$YouhuijuanPopHolder_ViewBinding<T extends YouhuijuanPopAdapter.YouhuijuanPopHolder> implements Unbinder {
	protected T target;

	@UiThread
	public YouhuijuanPopAdapter$YouhuijuanPopHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
		target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields are, so a second unbind() throws.
		this.target = null;

		target.amountView = null;
		target.remark = null;
		target.date = null;
	}
}
