/*
 * Connects ShoppingCartActivity's view fields to views found in a source view, and routes clicks
 * on the back, select-all and submit views to its onClickView. The constructor looks up each view
 * by id. unbind reverses that work by nulling the fields and detaching the listeners, and can run
 * only once per binding.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the target's field is nulled.
   */
  private View llBackView;

  private View llChooseAllView;

  private View tvSubmitView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the source lacks the id; the one view serves both the field
    // and the click route.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_shopping_cart = Utils.findRequiredViewAsType(source, R.id.rc_shopping_cart, "field 'rc_shopping_cart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_all, "field 'll_choose_all' and method 'onClickView'");
    target.ll_choose_all = Utils.castView(view, R.id.ll_choose_all, "field 'll_choose_all'", LinearLayout.class);
    llChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ck_choose_all = Utils.findRequiredViewAsType(source, R.id.ck_choose_all, "field 'ck_choose_all'", CheckBox.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickView'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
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
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.rc_shopping_cart = null;
    target.ll_choose_all = null;
    target.ck_choose_all = null;
    target.tv_total_price = null;
    target.tv_submit = null;

    // Detaching the listeners stops these views from calling back into the released activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChooseAllView.setOnClickListener(null);
    llChooseAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
