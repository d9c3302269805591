/*
 * Binds SignActivity's annotated fields to views in the inflated layout and routes clicks on the
 * back row and the check-in button to onClickView. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it to the target, keeping the two clickable views
 * so their listeners can be removed later. unbind nulls every bound field, detaches both listeners
 * and clears the target. A second unbind throws.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;
import com.selvivik.antique.utils.FontTextView;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is also how a repeated unbind is
   * detected.
   */
  protected T target;

  private View llBackView;

  private View tvSignView;

  @UiThread
  public SignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in this description if the
    // layout lacks the id, so a renamed id breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without click handlers need only a typed lookup, with no stored reference, because
    // unbind has no listener to clear on them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sign_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tv_sign_count'", FontTextView.class);
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", TextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", TextView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", TextView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    target.iv_day1 = Utils.findRequiredViewAsType(source, R.id.iv_day1, "field 'iv_day1'", ImageView.class);
    target.iv_day2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'iv_day2'", ImageView.class);
    target.iv_day3 = Utils.findRequiredViewAsType(source, R.id.iv_day3, "field 'iv_day3'", ImageView.class);
    target.iv_day4 = Utils.findRequiredViewAsType(source, R.id.iv_day4, "field 'iv_day4'", ImageView.class);
    target.iv_day5 = Utils.findRequiredViewAsType(source, R.id.iv_day5, "field 'iv_day5'", ImageView.class);
    target.iv_day6 = Utils.findRequiredViewAsType(source, R.id.iv_day6, "field 'iv_day6'", ImageView.class);
    target.iv_day7 = Utils.findRequiredViewAsType(source, R.id.iv_day7, "field 'iv_day7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClickView'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    tvSignView = view;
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
    // The target is copied into a local before the guard, so the fields below are cleared on the
    // instance that was bound.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_sign_count = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;
    target.iv_day1 = null;
    target.iv_day2 = null;
    target.iv_day3 = null;
    target.iv_day4 = null;
    target.iv_day5 = null;
    target.iv_day6 = null;
    target.iv_day7 = null;
    target.tv_sign = null;

    // Removing the listeners stops the anonymous callbacks, which hold the activity, from keeping
    // it reachable through the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;

    this.target = null;
  }
}
