/*
 * Connects a RechargeActivity to its inflated layout. The constructor finds eleven views by id and
 * stores them in the activity fields of the same names. It routes clicks on five of them to
 * onClickView: the back row, the three pay rows and the recharge button. Those five views are also
 * held here so that unbind can remove their listeners after it clears the activity's fields.
 * Binding must happen on the UI thread once the layout exists, and unbind may run at most once.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Null after unbind. A second unbind sees this and throws.
   */
  protected T target;

  private View llBackView;

  private View llAlyPayView;

  private View llWecPayView;

  private View llBankPayView;

  private View tvRechargeView;

  /**
   * A missing id, or a view of the wrong type, makes the matching lookup fail with its description
   * text. Renaming any of these ids in the layout therefore breaks the screen as soon as it opens.
   */
  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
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
    target.rc_choose_amount = Utils.findRequiredViewAsType(source, R.id.rc_choose_amount, "field 'rc_choose_amount'", RecyclerView.class);
    // The untyped view is kept as well as cast, because both the listener and llAlyPayView need
    // it.
    view = Utils.findRequiredView(source, R.id.ll_aly_pay, "field 'll_aly_pay' and method 'onClickView'");
    target.ll_aly_pay = Utils.castView(view, R.id.ll_aly_pay, "field 'll_aly_pay'", LinearLayout.class);
    llAlyPayView = view;
    // Debounced, so a click arriving while an earlier one is still being handled is dropped. This
    // matters most for tv_recharge, where each accepted click sends an order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_aly_pay = Utils.findRequiredViewAsType(source, R.id.iv_aly_pay, "field 'iv_aly_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wec_pay, "field 'll_wec_pay' and method 'onClickView'");
    target.ll_wec_pay = Utils.castView(view, R.id.ll_wec_pay, "field 'll_wec_pay'", LinearLayout.class);
    llWecPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_wec_pay = Utils.findRequiredViewAsType(source, R.id.iv_wec_pay, "field 'iv_wec_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_pay, "field 'll_bank_pay' and method 'onClickView'");
    target.ll_bank_pay = Utils.castView(view, R.id.ll_bank_pay, "field 'll_bank_pay'", LinearLayout.class);
    llBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_bank_pay = Utils.findRequiredViewAsType(source, R.id.iv_bank_pay, "field 'iv_bank_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClickView'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // et_amount gets no listener; RechargeActivity reads its text only when recharge is tapped.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the views be released even while the activity object is still
    // referenced.
    target.ll_back = null;
    target.tv_title = null;
    target.rc_choose_amount = null;
    target.ll_aly_pay = null;
    target.iv_aly_pay = null;
    target.ll_wec_pay = null;
    target.iv_wec_pay = null;
    target.ll_bank_pay = null;
    target.iv_bank_pay = null;
    target.tv_recharge = null;
    target.et_amount = null;

    // The listeners reference target, so they are removed before the views are dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAlyPayView.setOnClickListener(null);
    llAlyPayView = null;
    llWecPayView.setOnClickListener(null);
    llWecPayView = null;
    llBankPayView.setOnClickListener(null);
    llBankPayView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;

    // Set last, so the check above fires only after an unbind that has fully finished.
    this.target = null;
  }
}
