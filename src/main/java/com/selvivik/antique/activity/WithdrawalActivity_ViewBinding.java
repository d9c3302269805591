/*
 * Connects WithdrawalActivity's view fields to views found by id in the source layout. Clicks on
 * the back button, the bind title, the three account rows and the withdraw button all go to
 * onClickView. Each clickable view is also kept in a field of its own so unbind can remove its
 * listener later. The other fields, which are the title, the three images, the balance, the amount
 * input and the container used as popup anchor, are only looked up. The constructor throws if any
 * view is missing or of the wrong class. unbind nulls target first, then clears all thirteen
 * target fields and the six listeners, and a second call throws.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and the check at the start of unbind relies on that.
   */
  protected T target;

  /**
   * The six click-view fields let unbind reach each view after the target's own fields have been
   * set to null.
   */
  private View llBackClickView;

  private View tvRightTitleClickView;

  private View llAlyPayClickView;

  private View llWecPayClickView;

  private View llBankPayClickView;

  private View tvWithdrawClickView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView runs first and castView second. The error text names both the field and the
    // method, so a missing view also reports the click binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener keeps a quick double tap from calling onClickView twice; this
    // matters most for withdraw, where each call sends a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for fields that have no
    // click method.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title' and method 'onClickView'");
    target.tv_right_title = Utils.castView(view, R.id.tv_right_title, "field 'tv_right_title'", TextView.class);
    tvRightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The three account rows share onClickView, which tells them apart by view id and sets payType
    // to match.
    view = Utils.findRequiredView(source, R.id.ll_aly_pay, "field 'll_aly_pay' and method 'onClickView'");
    target.ll_aly_pay = Utils.castView(view, R.id.ll_aly_pay, "field 'll_aly_pay'", LinearLayout.class);
    llAlyPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_aly_pay = Utils.findRequiredViewAsType(source, R.id.iv_aly_pay, "field 'iv_aly_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wec_pay, "field 'll_wec_pay' and method 'onClickView'");
    target.ll_wec_pay = Utils.castView(view, R.id.ll_wec_pay, "field 'll_wec_pay'", LinearLayout.class);
    llWecPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_wec_pay = Utils.findRequiredViewAsType(source, R.id.iv_wec_pay, "field 'iv_wec_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_pay, "field 'll_bank_pay' and method 'onClickView'");
    target.ll_bank_pay = Utils.castView(view, R.id.ll_bank_pay, "field 'll_bank_pay'", LinearLayout.class);
    llBankPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_bank_pay = Utils.findRequiredViewAsType(source, R.id.iv_bank_pay, "field 'iv_bank_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClickView'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    tvWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Each lookup is by id on source, so these last three fields do not depend on the click
    // bindings above.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind fails at the check above instead
    // of working on fields already set to null.
    this.target = null;

    // Setting every bound field to null drops the activity's references to the views.
    target.ll_back = null;
    target.tv_title = null;
    target.tv_right_title = null;
    target.ll_aly_pay = null;
    target.iv_aly_pay = null;
    target.ll_wec_pay = null;
    target.iv_wec_pay = null;
    target.ll_bank_pay = null;
    target.iv_bank_pay = null;
    target.tv_withdraw = null;
    target.tv_balance = null;
    target.et_amount = null;
    target.ll_all = null;

    // Listeners are removed through the kept view fields, because the target's fields are already
    // null at this point.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvRightTitleClickView.setOnClickListener(null);
    tvRightTitleClickView = null;
    llAlyPayClickView.setOnClickListener(null);
    llAlyPayClickView = null;
    llWecPayClickView.setOnClickListener(null);
    llWecPayClickView = null;
    llBankPayClickView.setOnClickListener(null);
    llBankPayClickView = null;
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
  }
}
