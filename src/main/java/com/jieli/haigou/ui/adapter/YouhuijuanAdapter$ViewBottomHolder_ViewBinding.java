/*
 * Generated ButterKnife binding for the footer row of the coupon list. It looks up the single
 * required LinearLayout and stores it into the holder's lv_lishi field; unbind() nulls that field
 * and detaches the holder.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanAdapter$ViewBottomHolder_ViewBinding<T extends YouhuijuanAdapter.ViewBottomHolder> implements Unbinder {
	protected T target;

	@UiThread
	public YouhuijuanAdapter$ViewBottomHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.lv_lishi = Utils.findRequiredViewAsType(source, R.id.lv_lishi, "field 'lv_lishi'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// A null target here means unbind() already ran; the check above turns a second call into
		// an exception.
		this.target = null;

		target.lv_lishi = null;
	}
}
