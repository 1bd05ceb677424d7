/*
 * Wires the views of a SearchGoodsActivity layout into the activity's fields, and later clears
 * them. The constructor looks up each view under the given source view by id, checks its type and
 * assigns it to the target. unbind nulls the same eleven fields and drops the target reference, so
 * it can run only once per binding. No click listeners are installed here, so unbind has none to
 * detach.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditTextSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  /**
   * Held until unbind; its null state is how unbind detects a second call.
   */
  protected T target;

  @UiThread
  public SearchGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with an
    // exception naming the field in the quoted description, instead of leaving a null field for
    // later code to hit.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditTextSearch.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mIdRecycleView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mIdRecycleView'", RecyclerView.class);
    // This is the only lookup with no type check, so mLeftImage receives whatever View carries
    // that id.
    target.mLeftImage = Utils.findRequiredView(source, R.id.left_image, "field 'mLeftImage'");
    target.goodsFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_goods, "field 'goodsFlowLayout'", TagFlowLayout.class);
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'historyFlowLayout'", TagFlowLayout.class);
    target.dataFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_list, "field 'dataFrameLayout'", FrameLayout.class);
    target.historyFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'historyFrameLayout'", FrameLayout.class);
    target.historyLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'historyLinearLayout'", LinearLayout.class);
    target.goodsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_goods, "field 'goodsLinearLayout'", LinearLayout.class);
    target.ivSearchHistoryCancle = Utils.findRequiredViewAsType(source, R.id.iv_search_history_cancle, "field 'ivSearchHistoryCancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here because the first one cleared the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.refresh = null;
    target.mIdRecycleView = null;
    target.mLeftImage = null;
    target.goodsFlowLayout = null;
    target.historyFlowLayout = null;
    target.dataFrameLayout = null;
    target.historyFrameLayout = null;
    target.historyLinearLayout = null;
    target.goodsLinearLayout = null;
    target.ivSearchHistoryCancle = null;

    // The target is cleared last, so a failure partway through still leaves it set.
    this.target = null;
  }
}
