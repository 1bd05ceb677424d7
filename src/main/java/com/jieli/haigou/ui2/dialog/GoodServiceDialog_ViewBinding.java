package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodServiceDialog_ViewBinding<T extends GoodServiceDialog> implements Unbinder {
  protected T target;

  private View viewBtnOk;

  /**
   * Must run on the UI thread. It wires recycle, and every click on btn_ok calls
   * target.onViewClicked without passing the clicked view.
   */
  @UiThread
  public GoodServiceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycle = butterknife.a.b_2.a(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = butterknife.a.b_2.a(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked();
      }
    });
  }
}
