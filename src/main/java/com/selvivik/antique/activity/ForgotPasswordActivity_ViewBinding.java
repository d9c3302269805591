/*
 * Binds the seven view fields of ForgotPasswordActivity to its layout and sends clicks on the five
 * tappable views (close, phone delete, next, login and send code) to its single onClickView, which
 * tells them apart by id. unbind clears the fields, removes each listener and drops the target, so
 * it works only once.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View llCloseView;

  private View llPhoneDeleteView;

  private View tvNextView;

  private View llLoginView;

  private View tvSendCodeView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every view here is required: a missing id throws with the quoted description, so layout ids
    // and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClickView'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseView = view;
    // Each clickable view gets its own DebouncingOnClickListener that forwards the tapped view, so
    // the switch on getId in onClickView picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_delete, "field 'll_phone_delete' and method 'onClickView'");
    target.ll_phone_delete = Utils.castView(view, R.id.ll_phone_delete, "field 'll_phone_delete'", LinearLayout.class);
    llPhoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The phone field is bound by type only and gets no listener here; initData dereferences
    // et_phone, so this binding must happen before it runs.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClickView'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClickView'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // et_ver_code is likewise bound without a listener; its text is read only when next is
    // pressed.
    target.et_ver_code = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'et_ver_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClickView'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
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
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_close = null;
    target.ll_phone_delete = null;
    target.et_phone = null;
    target.tv_next = null;
    target.ll_login = null;
    target.et_ver_code = null;
    target.tv_send_code = null;

    // The saved view references exist so listeners can be removed here after the target's fields
    // are already nulled.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    llPhoneDeleteView.setOnClickListener(null);
    llPhoneDeleteView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;

    this.target = null;
  }
}
