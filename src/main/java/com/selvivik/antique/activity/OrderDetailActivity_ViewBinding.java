/*
 * Attaches OrderDetailActivity's 23 view fields to an inflated layout, routes clicks on six of
 * them to its onClickView, and releases everything on unbind. Each lookup throws if its id is
 * missing from source or the view has the wrong type, so the layout must provide all 23 ids with
 * matching types. The six clickable views are also kept in private fields, so unbind can detach
 * their listeners after the target's fields are cleared. After unbind, target is null and a second
 * call throws.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it as its already-released flag.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so that its listener can be removed later.
   */
  private View llBackView;

  private View tvToPayView;

  private View tvCancelView;

  private View llPayTypeView;

  private View rlLocationView;

  private View rlInvoiceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for every view that needs both a cast field and a listener.
    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // Clicks pass through a debouncing wrapper to the single onClickView, which has to dispatch by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Display-only views: findRequiredViewAsType finds and casts in one step and adds no listener.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Bound as RecyclerView, so the element at this id must be a RecyclerView or a subclass.
    target.rc_product_list = Utils.findRequiredViewAsType(source, R.id.rc_product_list, "field 'rc_product_list'", RecyclerView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_real_pay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tv_real_pay'", TextView.class);
    target.tv_real_total_price = Utils.findRequiredViewAsType(source, R.id.tv_real_total_price, "field 'tv_real_total_price'", TextView.class);
    target.tv_top1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
    target.tv_top2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
    // Cancel and pay are clickable too and share the back button's handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickView'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'onClickView'");
    target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type' and method 'onClickView'");
    target.ll_pay_type = Utils.castView(view, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // rl_location and rl_invoice are cast to RelativeLayout; the cast throws if the layout uses
    // another view type at these ids.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rl_location' and method 'onClickView'");
    target.rl_location = Utils.castView(view, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rl_invoice' and method 'onClickView'");
    target.rl_invoice = Utils.castView(view, R.id.rl_invoice, "field 'rl_invoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remark input gets no listener and is only bound.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity throws a NullPointerException instead of
    // reaching released views.
    target.ll_back = null;
    target.ll_top = null;
    target.ll_bottom = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.rc_product_list = null;
    target.tv_freight = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_pay_type = null;
    target.tv_total_price = null;
    target.tv_real_pay = null;
    target.tv_real_total_price = null;
    target.tv_top1 = null;
    target.tv_top2 = null;
    target.tv_cancel = null;
    target.tv_to_pay = null;
    target.ll_pay_type = null;
    target.rl_location = null;
    target.rl_invoice = null;
    target.et_remark = null;

    // Each clickable view is detached and its stored reference dropped; the order of these pairs
    // does not matter.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;

    // Nulling target last makes any further unbind call hit the guard above.
    this.target = null;
  }
}
