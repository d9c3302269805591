/*
 * Connects NoviceTutorialActivity's annotated view fields to a layout root. It routes clicks on
 * the back view, the only view with a click binding, to onClickView. unbind clears the fields and
 * the back view's listener, and it refuses to run a second time.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class NoviceTutorialActivity_ViewBinding<T extends NoviceTutorialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity's ll_back field has been
   * cleared.
   */
  private View llBackView;

  @UiThread
  public NoviceTutorialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing ids make these lookups throw, so every listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops repeat taps on back that arrive before the reset it posts
    // after the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.wv_contract = Utils.findRequiredViewAsType(source, R.id.wv_contract, "field 'wv_contract'", WebView.class);
    target.rc_product_list = Utils.findRequiredViewAsType(source, R.id.rc_product_list, "field 'rc_product_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.iv_right_icon = null;
    target.wv_contract = null;
    target.rc_product_list = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
