/*
 * Binds DiscoverProductsActivity's back button, title, icon, header image and WebView fields by
 * id, and sends back-button clicks to onClickView. unbind reverses both steps.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class DiscoverProductsActivity_ViewBinding<T extends DiscoverProductsActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  /**
   * Only ll_back gets a listener, so it is the only view also kept in llBackView. The other four
   * views are only looked up and cast, and a missing id makes the lookup throw.
   */
  @UiThread
  public DiscoverProductsActivity_ViewBinding(final T target, View source) {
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
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.wv_info = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wv_info'", WebView.class);
  }

  /**
   * A second call throws because target is already null. Otherwise it nulls the five activity
   * fields and removes the back button's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_back = null;
    target.tv_title = null;
    target.iv_right_icon = null;
    target.iv_top = null;
    target.wv_info = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
