/*
 * Binds LoginActivity's eight view fields from a source tree and sends clicks on six of them to
 * onClickView. The constructor finds every required view, assigns it to the target, and attaches a
 * debouncing listener to each clickable one, keeping those views in private fields. unbind clears
 * the target fields and the listeners and may be called only once.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * The six clickable views are kept so unbind can detach their listeners, which capture target.
   */
  private View llCloseView;

  private View llRegisterView;

  private View llForgotPasswordView;

  private View tvLoginView;

  private View llPhoneDeleteView;

  private View llPasswordDeleteView;

  /**
   * Every id looked up here must exist in source, or the lookup throws with the quoted text naming
   * the field or method.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once, cast for the field and given the listener, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClickView'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseView = view;
    // All six listeners forward to the same onClickView, which tells them apart by id; debouncing
    // drops a click that comes too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two EditTexts are only assigned and get no click listener; the activity adds their text
    // watchers itself.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClickView'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_forgot_password, "field 'll_forgot_password' and method 'onClickView'");
    target.ll_forgot_password = Utils.castView(view, R.id.ll_forgot_password, "field 'll_forgot_password'", LinearLayout.class);
    llForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'll_register' and method 'onClickView'");
    target.ll_register = Utils.castView(view, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    llRegisterView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_password_delete, "field 'll_password_delete' and method 'onClickView'");
    target.ll_password_delete = Utils.castView(view, R.id.ll_password_delete, "field 'll_password_delete'", LinearLayout.class);
    llPasswordDeleteView = view;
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
    // Fails on a repeat call instead of dereferencing views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_close = null;
    target.et_phone = null;
    target.tv_login = null;
    target.et_password = null;
    target.ll_forgot_password = null;
    target.ll_register = null;
    target.ll_phone_delete = null;
    target.ll_password_delete = null;

    // Detaching the listeners removes the references back to target held by the anonymous listener
    // classes.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    llForgotPasswordView.setOnClickListener(null);
    llForgotPasswordView = null;
    llPhoneDeleteView.setOnClickListener(null);
    llPhoneDeleteView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llPasswordDeleteView.setOnClickListener(null);
    llPasswordDeleteView = null;

    // Set last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
