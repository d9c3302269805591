/*
 * Connects VerificationCodeActivity's three view fields to views found by id in the source layout,
 * and sends clicks on the close and submit views to its onClickView. The constructor throws if a
 * view is missing or of the wrong class. unbind clears the fields and both click listeners, and a
 * second call throws because target is already null.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;
import com.selvivik.antique.widget.VerCodeInputView;

public class VerificationCodeActivity_ViewBinding<T extends VerificationCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's own fields so unbind can still reach the view to remove its
   * listener.
   */
  private View llCloseClickView;

  private View tvSubmitClickView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClickView'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseClickView = view;
    // The debouncing listener keeps a quick double tap from calling onClickView twice, which
    // matters for submit since each call starts a register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ver_code = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'ver_code'", VerCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickView'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above
    // instead of working on fields already set to null.
    this.target = null;

    target.ll_close = null;
    target.ver_code = null;
    target.tv_submit = null;

    llCloseClickView.setOnClickListener(null);
    llCloseClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
