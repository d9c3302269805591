/*
 * Connects BoothRentalActivity's four annotated fields and its click handler to views in the
 * rental layout. The back, customer-service and submit views get debouncing listeners that forward
 * to onClickView and are kept for later cleanup. The title is only looked up and cast. unbind
 * nulls the fields and the stored views and removes the three listeners; calling it twice throws
 * IllegalStateException.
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

public class BoothRentalActivity_ViewBinding<T extends BoothRentalActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  protected T target;

  private View llBackView;

  private View llCustomerServiceView;

  private View tvSubmitView;

  @UiThread
  public BoothRentalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // Rapid repeated taps are suppressed, so one burst triggers onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'll_customer_service' and method 'onClickView'");
    target.ll_customer_service = Utils.castView(view, R.id.ll_customer_service, "field 'll_customer_service'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickView'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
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
    // A second unbind fails here instead of hitting the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_back = null;
    target.tv_title = null;
    target.ll_customer_service = null;
    target.tv_submit = null;

    // Clearing each listener drops its hold on target once the screen is gone.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
