/*
 * Binds PaymentCompleteActivity's four view fields to an inflated layout and sends clicks on the
 * back and look-order views to its onClickView; unbind reverses both steps. A missing id or a
 * wrong view type raises an exception during construction, and unbind can succeed only once
 * because it nulls target.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class PaymentCompleteActivity_ViewBinding<T extends PaymentCompleteActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View llBackView;

  private View tvLookOrderView;

  @UiThread
  public PaymentCompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // Debounced wrapper; the activity's handler tells back from look-order by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The title and order-number views only display text and get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tv_look_order' and method 'onClickView'");
    target.tv_look_order = Utils.castView(view, R.id.tv_look_order, "field 'tv_look_order'", TextView.class);
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_order_number = null;
    target.tv_look_order = null;

    // Detaching the listeners releases the anonymous classes' captured target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;

    this.target = null;
  }
}
