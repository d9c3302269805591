/*
 * Connects MyWalletActivity's annotated fields and click method to the views under a given layout
 * root. The constructor looks up each id and stores the view into the activity's field. For the
 * back, withdrawal and recharge views it also installs a listener that forwards clicks to
 * onClickView. unbind reverses this by clearing the fields and listeners, so the activity no
 * longer references the views.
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

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * These are kept separately from the target's fields so unbind can still remove the listeners
   * after it has nulled those fields.
   */
  private View llBackView;

  private View llWithdrawalView;

  private View llRechargeView;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a layout lacking one of these
    // views fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops further clicks until a reset posted after the first
    // click has run on the main thread. A quick double tap therefore calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_today_income = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tv_today_income'", TextView.class);
    target.tv_today_expense = Utils.findRequiredViewAsType(source, R.id.tv_today_expense, "field 'tv_today_expense'", TextView.class);
    target.rc_income = Utils.findRequiredViewAsType(source, R.id.rc_income, "field 'rc_income'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "field 'll_withdrawal' and method 'onClickView'");
    target.ll_withdrawal = Utils.castView(view, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
    llWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'll_recharge' and method 'onClickView'");
    target.ll_recharge = Utils.castView(view, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
    llRechargeView = view;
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
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_total_income = null;
    target.tv_today_income = null;
    target.tv_today_expense = null;
    target.rc_income = null;
    target.ll_withdrawal = null;
    target.ll_recharge = null;

    // Listeners are removed from the stored views because those views may outlive the binding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llWithdrawalView.setOnClickListener(null);
    llWithdrawalView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;

    this.target = null;
  }
}
