/*
 * Binds six form views of the correction layout to YiTuShenfenzhengJiuCuoActivity and sends clicks
 * on left_image and tv_login to its onClick(View). Only the two clickable views are kept
 * privately, so that unbind can detach their listeners after clearing the target's fields.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YiTuShenfenzhengJiuCuoActivity_ViewBinding<T extends YiTuShenfenzhengJiuCuoActivity> implements Unbinder {
  protected T target;

  private View viewLeftImage;

  private View viewTvLogin;

  @UiThread
  public YiTuShenfenzhengJiuCuoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. Name,
    // address and ID number must be EditText views; gender and birthday are TextView views filled
    // by code.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", EditText.class);
    // left_image and tv_login have no target field; the "method 'onClick'" description appears in
    // the exception if either id is missing.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once; after that target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollview = null;
    target.tvName = null;
    target.tvXingbie = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.tvSfz = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;

    this.target = null;
  }
}
