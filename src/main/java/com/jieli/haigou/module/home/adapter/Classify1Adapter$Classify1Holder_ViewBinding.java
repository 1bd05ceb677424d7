/*
 * Fills the nine view fields of one Classify1Holder from the item view and nulls them again in
 * unbind. Each field is looked up by its id together with a description that names the field.
 */
package com.jieli.haigou.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.au;
import androidx.annotation.i;

import butterknife.Unbinder;
import butterknife.a.f;

import com.jieli.haigou.R;

public class Classify1Adapter$Classify1Holder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards means the holder is already unbound.
   */
  private Classify1Adapter.Classify1Holder target;

  @au
  public Classify1Adapter$Classify1Holder_ViewBinding(Classify1Adapter.Classify1Holder target,
      View source) {
    this.target = target;

    // Both the big and the small layout's views are bound, so the adapter can switch between them
    // for each position.
    target.mLayoutItem = f.b(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mImageViewBig = f.b(source, R.id.home_activity_classify1_image, "field 'mImageViewBig'", ImageView.class);
    target.mTextNameBig = f.b(source, R.id.home_activity_classify1_name, "field 'mTextNameBig'", TextView.class);
    target.mTextMoneyBig = f.b(source, R.id.home_activity_classify1_money, "field 'mTextMoneyBig'", TextView.class);
    target.mLayoutBig = f.b(source, R.id.layout_big, "field 'mLayoutBig'", LinearLayout.class);
    target.mlayoutSmall = f.b(source, R.id.layout_small, "field 'mlayoutSmall'", LinearLayout.class);
    target.mTextNameSmall = f.b(source, R.id.text_name_small, "field 'mTextNameSmall'", TextView.class);
    target.mTextPriceSmall = f.b(source, R.id.text_price_small, "field 'mTextPriceSmall'", TextView.class);
    target.mImageSmall = f.b(source, R.id.image_small, "field 'mImageSmall'", ImageView.class);
  }

  @Override
  @i
  public void unbind() {
    Classify1Adapter.Classify1Holder target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the item's views.
    target.mLayoutItem = null;
    target.mImageViewBig = null;
    target.mTextNameBig = null;
    target.mTextMoneyBig = null;
    target.mLayoutBig = null;
    target.mlayoutSmall = null;
    target.mTextNameSmall = null;
    target.mTextPriceSmall = null;
    target.mImageSmall = null;
  }
}
