/*
 * Finds the order screen's views inside a root view and stores them in the target activity: a
 * title bar, an empty-state layout, a top layout, the order list, and six clickable rows (all,
 * no_pay, no_send, no_received, has_completed, canceled), each paired with a text view and a plain
 * view. Taps on the back row and on each of the six rows all go to the same onClickView, which has
 * to tell them apart by view id. The constructor performs every lookup up front. unbind undoes it
 * once, clearing the activity's 23 fields and the seven click listeners.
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

public class MyOrdersActivity_ViewBinding<T extends MyOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable row; unbind nulls the target's fields before removing the
   * listeners, so these are what it uses to reach the seven views.
   */
  private View llBackView;

  private View llAllView;

  private View llNoPayView;

  private View llNoSendView;

  private View llNoReceivedView;

  private View llHasCompletedView;

  private View llCanceledView;

  @UiThread
  public MyOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each clickable row; each row is cast, stored and given its
    // listener before the next findRequiredView overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // Each listener passes on the clicked view itself, so onClickView receives that row's id
    // (ll_back, ll_all and so on) and picks its action by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Non-clickable views are fetched and type-checked in one call; a missing id or a view of
    // another class throws here.
    target.ll_no_order = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClickView'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // The iv_ views are fetched with no cast, so any view class in the layout is accepted for
    // them.
    target.iv_all = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all'");
    view = Utils.findRequiredView(source, R.id.ll_no_pay, "field 'll_no_pay' and method 'onClickView'");
    target.ll_no_pay = Utils.castView(view, R.id.ll_no_pay, "field 'll_no_pay'", LinearLayout.class);
    llNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_no_pay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tv_no_pay'", TextView.class);
    target.iv_no_pay = Utils.findRequiredView(source, R.id.iv_no_pay, "field 'iv_no_pay'");
    view = Utils.findRequiredView(source, R.id.ll_no_send, "field 'll_no_send' and method 'onClickView'");
    target.ll_no_send = Utils.castView(view, R.id.ll_no_send, "field 'll_no_send'", LinearLayout.class);
    llNoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_no_send = Utils.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tv_no_send'", TextView.class);
    target.iv_no_send = Utils.findRequiredView(source, R.id.iv_no_send, "field 'iv_no_send'");
    view = Utils.findRequiredView(source, R.id.ll_no_received, "field 'll_no_received' and method 'onClickView'");
    target.ll_no_received = Utils.castView(view, R.id.ll_no_received, "field 'll_no_received'", LinearLayout.class);
    llNoReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_no_received = Utils.findRequiredViewAsType(source, R.id.tv_no_received, "field 'tv_no_received'", TextView.class);
    target.iv_no_received = Utils.findRequiredView(source, R.id.iv_no_received, "field 'iv_no_received'");
    view = Utils.findRequiredView(source, R.id.ll_has_completed, "field 'll_has_completed' and method 'onClickView'");
    target.ll_has_completed = Utils.castView(view, R.id.ll_has_completed, "field 'll_has_completed'", LinearLayout.class);
    llHasCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_has_completed = Utils.findRequiredViewAsType(source, R.id.tv_has_completed, "field 'tv_has_completed'", TextView.class);
    target.iv_has_completed = Utils.findRequiredView(source, R.id.iv_has_completed, "field 'iv_has_completed'");
    view = Utils.findRequiredView(source, R.id.ll_canceled, "field 'll_canceled' and method 'onClickView'");
    target.ll_canceled = Utils.castView(view, R.id.ll_canceled, "field 'll_canceled'", LinearLayout.class);
    llCanceledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_canceled = Utils.findRequiredViewAsType(source, R.id.tv_canceled, "field 'tv_canceled'", TextView.class);
    target.iv_canceled = Utils.findRequiredView(source, R.id.iv_canceled, "field 'iv_canceled'");
    // The order list is the last lookup; if its id is missing, the constructor throws after the
    // listeners above have already been set.
    target.rc_orders = Utils.findRequiredViewAsType(source, R.id.rc_orders, "field 'rc_orders'", RecyclerView.class);
  }

  /**
   * Undoes the constructor; a second call throws because the first call sets target to null at its
   * end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 23 fields the constructor set, so the activity no longer holds these views.
    target.ll_back = null;
    target.tv_title = null;
    target.ll_no_order = null;
    target.ll_top = null;
    target.ll_all = null;
    target.tv_all = null;
    target.iv_all = null;
    target.ll_no_pay = null;
    target.tv_no_pay = null;
    target.iv_no_pay = null;
    target.ll_no_send = null;
    target.tv_no_send = null;
    target.iv_no_send = null;
    target.ll_no_received = null;
    target.tv_no_received = null;
    target.iv_no_received = null;
    target.ll_has_completed = null;
    target.tv_has_completed = null;
    target.iv_has_completed = null;
    target.ll_canceled = null;
    target.tv_canceled = null;
    target.iv_canceled = null;
    target.rc_orders = null;

    // Removing the listeners stops later taps on these rows from reaching the activity through
    // onClickView.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llNoPayView.setOnClickListener(null);
    llNoPayView = null;
    llNoSendView.setOnClickListener(null);
    llNoSendView = null;
    llNoReceivedView.setOnClickListener(null);
    llNoReceivedView = null;
    llHasCompletedView.setOnClickListener(null);
    llHasCompletedView = null;
    llCanceledView.setOnClickListener(null);
    llCanceledView = null;

    // Set last, so the null check at the top catches any repeat call.
    this.target = null;
  }
}
