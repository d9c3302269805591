/*
 * Connects MyAddressActivity's annotated fields to the layout's views and routes clicks on the
 * back and add-address bars to onClickView. Both clickable views are kept so unbind can remove
 * their listeners. Every lookup is required, so a layout without one of these ids fails when
 * binding rather than later with a null field.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  private View llAddAddressView;

  @UiThread
  public MyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
    target.rc_address = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rc_address'", RecyclerView.class);
    // The same local variable is reused for the second clickable view after the first was saved in
    // llBackView.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'll_add_address' and method 'onClickView'");
    target.ll_add_address = Utils.castView(view, R.id.ll_add_address, "field 'll_add_address'", LinearLayout.class);
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. After a successful call every bound field
   * is null, so code must not touch these views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.ll_no_address = null;
    target.rc_address = null;
    target.ll_add_address = null;

    // Both click listeners are detached so neither view keeps a reference to the destroyed
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;

    this.target = null;
  }
}
