/*
 * Generated ButterKnife binding for a row in the old-coupon list. The constructor fills the
 * holder's six required TextViews from the row's view, including the status label tvShow. unbind()
 * nulls them all and drops the holder, and may be called only once.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanOldAdapter$ViewHolder_ViewBinding<T extends YouhuijuanOldAdapter.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public YouhuijuanOldAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
		target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		// tvShow receives the used or expired status text from YouhuijuanOldAdapter.
		target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
		target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
		target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// With target already null, a repeated unbind() throws at the check above.
		this.target = null;

		target.amountView = null;
		target.remark = null;
		target.date = null;
		target.tvShow = null;
		target.type = null;
		target.detail = null;
	}
}
