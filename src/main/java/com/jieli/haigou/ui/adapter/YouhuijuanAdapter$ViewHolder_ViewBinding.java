/*
 * Generated ButterKnife binding for a coupon row. The constructor fills the holder's five
 * TextViews and the clickable LinearLayout from the row's view, and a missing id or wrong view
 * type throws. unbind() nulls every field and can be called only once.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanAdapter$ViewHolder_ViewBinding<T extends YouhuijuanAdapter.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public YouhuijuanAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
		target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
		target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
		// This is the container that YouhuijuanAdapter gives a per-row click listener, so it must
		// be a LinearLayout in the layout.
		target.llYouhuijuanUser = Utils.findRequiredViewAsType(source, R.id.ll_youhuijuan_user, "field 'llYouhuijuanUser'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Detaching target first means that repeated unbind() calls throw instead of silently
		// doing nothing.
		this.target = null;

		target.amountView = null;
		target.remark = null;
		target.date = null;
		target.type = null;
		target.detail = null;
		target.llYouhuijuanUser = null;
	}
}
