/*
 * Connects ContactsListActivity's three view fields and its onClick handler to the activity's
 * views, and clears them in unbind. Only the back image gets a listener, a debouncing one that
 * calls onClick. unbind detaches that listener and nulls every field, and a second unbind throws.
 */
package com.jieli.haigou.module.mine.authen.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class ContactsListActivity_ViewBinding implements Unbinder {
  private ContactsListActivity target;

  private View leftImageView;

  @UiThread
  public ContactsListActivity_ViewBinding(ContactsListActivity target) {
    // Looks up views under the window's decor view, which holds the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsListActivity_ViewBinding(final ContactsListActivity target, View source) {
    this.target = target;

    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // The view must be a ListView in the layout; any other class fails the cast and throws.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", ListView.class);
    target.tvSidebar = Utils.findRequiredViewAsType(source, R.id.tv_sidebar, "field 'tvSidebar'", TextView.class);
    View view;
    // The id has no matching field, so the view is kept only in leftImageView, for unbind.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.recycle = null;
    target.tvSidebar = null;

    // The listener is cleared before the reference is dropped, so the back image stops calling
    // into the released activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
