/*
 * Connects BoothIntroductionActivity's annotated fields and click handler to the views of its
 * layout, and later detaches them. The constructor looks up each id inside the source view and
 * casts it to the field's type. It wraps the back, customer-service and submit views in debouncing
 * listeners that all forward to onClickView, and keeps those three views so unbind can remove
 * their listeners. unbind nulls every field and stored view, and a second call throws
 * IllegalStateException.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class BoothIntroductionActivity_ViewBinding<T extends BoothIntroductionActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  private View llBackView;

  private View llCustomerServiceView;

  private View tvSubmitView;

  @UiThread
  public BoothIntroductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once; the text names the field and method so the error message points
    // to the binding that failed.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores clicks that follow too quickly on any bound view, so a fast
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler need only a lookup and cast, done in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
    target.rc_booth = Utils.findRequiredViewAsType(source, R.id.rc_booth, "field 'rc_booth'", RecyclerView.class);
    target.rc_booth_product = Utils.findRequiredViewAsType(source, R.id.rc_booth_product, "field 'rc_booth_product'", RecyclerView.class);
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
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_back = null;
    target.tv_title = null;
    target.iv_banner = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_describe = null;
    target.tv_end_time = null;
    target.tv_product_count = null;
    target.rc_booth = null;
    target.rc_booth_product = null;
    target.ll_customer_service = null;
    target.tv_submit = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
