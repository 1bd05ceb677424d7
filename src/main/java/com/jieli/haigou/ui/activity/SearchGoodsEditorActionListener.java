/*
 * Forwards keyboard editor actions from a TextView to SearchGoodsActivity.onEditorAction with the
 * view, action id and key event unchanged.
 */
package com.jieli.haigou.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchGoodsEditorActionListener implements TextView.OnEditorActionListener {
  private final SearchGoodsActivity activity;

  private SearchGoodsEditorActionListener(SearchGoodsActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(SearchGoodsActivity activity) {
    return new SearchGoodsEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Returning true marks the action as handled, so the default editor behaviour for it does not
    // run.
    return activity.onEditorAction(view, actionId, event);
  }
}
