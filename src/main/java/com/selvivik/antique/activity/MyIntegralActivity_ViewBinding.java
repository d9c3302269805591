/*
 * Looks up the views of the integral screen inside a given root view, stores them in the target
 * activity's fields, and sends taps on the back row to the activity's onClickView. The constructor
 * does every lookup at once. unbind later clears those fields and the back row's listener, and can
 * run only once per instance because it nulls target at the end.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ll_back because unbind nulls the target's fields first and still needs
   * this reference to detach the click listener.
   */
  private View llBackView;

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted description in
    // the message, so a layout missing any of these ids fails here rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.rg_content = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rg_content'", RadioGroup.class);
    target.rb_integral_all = Utils.findRequiredViewAsType(source, R.id.rb_integral_all, "field 'rb_integral_all'", RadioButton.class);
    target.rb_integral_in = Utils.findRequiredViewAsType(source, R.id.rb_integral_in, "field 'rb_integral_in'", RadioButton.class);
    target.rb_integral_out = Utils.findRequiredViewAsType(source, R.id.rb_integral_out, "field 'rb_integral_out'", RadioButton.class);
    target.rc_integral = Utils.findRequiredViewAsType(source, R.id.rc_integral, "field 'rc_integral'", RecyclerView.class);
    target.ll_no_integral = Utils.findRequiredViewAsType(source, R.id.ll_no_integral, "field 'll_no_integral'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_integral = null;
    target.rg_content = null;
    target.rb_integral_all = null;
    target.rb_integral_in = null;
    target.rb_integral_out = null;
    target.rc_integral = null;
    target.ll_no_integral = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
