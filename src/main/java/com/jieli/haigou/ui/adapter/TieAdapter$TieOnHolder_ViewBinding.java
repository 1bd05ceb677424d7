/*
 * Generated ButterKnife binding for a ticket row in the usable layout. The constructor fills five
 * holder fields from the row's view, including the LinearLayout that TieAdapter wires to the "use"
 * click listener. unbind() nulls all five fields and may run only once.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class TieAdapter$TieOnHolder_ViewBinding<T extends TieAdapter.TieOnHolder> implements Unbinder {
	protected T target;

	@UiThread
	public TieAdapter$TieOnHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tieAmountView = Utils.findRequiredViewAsType(source, R.id.tie_amount, "field 'tieAmountView'", TextView.class);
		target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkView'", TextView.class);
		target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
		// lyUse is looked up as a LinearLayout, not a TextView; a view of another type under this
		// id makes the lookup throw.
		target.lyUse = Utils.findRequiredViewAsType(source, R.id.ly_use, "field 'lyUse'", LinearLayout.class);
		target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before nulling the fields makes any later unbind() fail at the check
		// above.
		this.target = null;

		target.tieAmountView = null;
		target.remarkView = null;
		target.dateView = null;
		target.lyUse = null;
		target.ivShow = null;
	}
}
