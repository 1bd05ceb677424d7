/*
 * Generated ButterKnife binding for a ticket row in the used or expired layout. The constructor
 * looks up four required TextViews in the row's view and stores them into the holder's fields.
 * unbind() clears those fields and releases the holder.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class TieAdapter$TieOffHolder_ViewBinding<T extends TieAdapter.TieOffHolder> implements Unbinder {
	protected T target;

	@UiThread
	public TieAdapter$TieOffHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tieAmountView = Utils.findRequiredViewAsType(source, R.id.tie_amount, "field 'tieAmountView'", TextView.class);
		target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkView'", TextView.class);
		target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
		target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Because target is cleared right after this check, a second unbind() call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tieAmountView = null;
		target.remarkView = null;
		target.dateView = null;
		target.ivShow = null;
	}
}
