/*
 * Connects the bank-card layout to BankCardActivity. It assigns the title, list, empty-state view
 * and header right text to the activity's fields. It also attaches debounced listeners on three
 * ids, and each listener sends the click to target.onClick. The right text is both a bound field
 * and a click source. unbind clears the target and the four fields, and can run only once.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the two after it keep the clickable views the constructor attaches listeners
   * to.
   */
  private View rightTextView;

  private View leftImageView;

  private View addCardView;

  @UiThread
  public BankCardActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    target.centerText = Utils.findRequiredViewAsType(view, R.id.center_text, "field 'centerText'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(view, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.lyNodata = Utils.findRequiredViewAsType(view, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    // right_text is looked up once and used twice: it is cast into the rightText field and given a
    // click listener.
    view1 = Utils.findRequiredView(view, R.id.right_text, "field 'rightText' and method 'onClick'");
    // castView checks that the view already found is a TextView and throws if it is not.
    target.rightText = Utils.castView(view1, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.left_image, "method 'onClick'");
    leftImageView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ly_addcard, "method 'onClick'");
    addCardView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four field references are cleared. The listeners stay on their views.
    target.centerText = null;
    target.recyclerList = null;
    target.lyNodata = null;
    target.rightText = null;
  }
}
