/*
 * Connects MyAssetsActivity's annotated fields to the views in its layout. It routes clicks on the
 * back button and the three tab containers to onClickView, and unbind reverses all of this. The
 * constructor must run against the activity's root view before any bound field is used, and unbind
 * may run only once after it.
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

public class MyAssetsActivity_ViewBinding<T extends MyAssetsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners.
   */
  private View llBackView;

  private View llAllView;

  private View llLeaseView;

  private View llHasCompletedView;

  @UiThread
  public MyAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from source, and the text names the field and method
    // in that error. castView then checks the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClickView'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // Indicator views are bound as plain View, so any view type with that id fits.
    target.iv_all = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all'");
    view = Utils.findRequiredView(source, R.id.ll_lease, "field 'll_lease' and method 'onClickView'");
    target.ll_lease = Utils.castView(view, R.id.ll_lease, "field 'll_lease'", LinearLayout.class);
    llLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_lease = Utils.findRequiredViewAsType(source, R.id.tv_lease, "field 'tv_lease'", TextView.class);
    target.iv_lease = Utils.findRequiredView(source, R.id.iv_lease, "field 'iv_lease'");
    view = Utils.findRequiredView(source, R.id.ll_has_completed, "field 'll_has_completed' and method 'onClickView'");
    target.ll_has_completed = Utils.castView(view, R.id.ll_has_completed, "field 'll_has_completed'", LinearLayout.class);
    llHasCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_has_completed = Utils.findRequiredViewAsType(source, R.id.tv_has_completed, "field 'tv_has_completed'", TextView.class);
    target.iv_has_completed = Utils.findRequiredView(source, R.id.iv_has_completed, "field 'iv_has_completed'");
    target.rc_orders = Utils.findRequiredViewAsType(source, R.id.rc_orders, "field 'rc_orders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops the activity's references to the layout views.
    target.ll_back = null;
    target.tv_title = null;
    target.ll_all = null;
    target.tv_all = null;
    target.iv_all = null;
    target.ll_lease = null;
    target.tv_lease = null;
    target.iv_lease = null;
    target.ll_has_completed = null;
    target.tv_has_completed = null;
    target.iv_has_completed = null;
    target.rc_orders = null;

    // Removing each listener drops the view's reference to the target held by the anonymous click
    // handler.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llLeaseView.setOnClickListener(null);
    llLeaseView = null;
    llHasCompletedView.setOnClickListener(null);
    llHasCompletedView = null;

    this.target = null;
  }
}
