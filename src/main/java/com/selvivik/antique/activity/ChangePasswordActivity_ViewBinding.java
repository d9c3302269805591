/*
 * Binds ChangePasswordActivity's close button, both password fields and the submit button from an
 * inflated view. The close and submit views get debouncing listeners that call onClickView, and
 * they are kept so unbind can detach them. unbind nulls the four fields, removes the listeners and
 * clears the target, and it throws if called a second time.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View llCloseView;

  private View tvSubmitView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClickView'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Both EditTexts are looked up and cast in one step, since they get no click listener.
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_repeat_password = Utils.findRequiredViewAsType(source, R.id.et_repeat_password, "field 'et_repeat_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickView'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // The submit view forwards to the same onClickView, which tells the views apart by id.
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
    // Guards against a second unbind once the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_close = null;
    target.et_new_password = null;
    target.et_repeat_password = null;
    target.tv_submit = null;

    // Detaching the listeners drops the anonymous classes that keep a reference to the activity.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
