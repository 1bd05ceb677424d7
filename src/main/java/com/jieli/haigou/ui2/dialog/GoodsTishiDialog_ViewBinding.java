package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodsTishiDialog_ViewBinding<T extends GoodsTishiDialog> implements Unbinder {
  protected T target;

  private View viewTvQueding;

  @UiThread
  public GoodsTishiDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = butterknife.a.b_2.a(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The same view is both the tvQueding field and the click source. Its click passes that view
    // to onClick, whose switch matches tv_queding by id.
    view = butterknife.a.b_2.a(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = butterknife.a.b_2.b(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    viewTvQueding = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
