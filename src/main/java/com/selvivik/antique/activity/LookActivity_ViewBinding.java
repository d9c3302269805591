/*
 * Connects LookActivity's annotated fields to the views in the inflated layout and sends clicks on
 * the back bar to onClickView. Each required view is looked up by id, and a missing id fails at
 * bind time with the field name in the message. unbind reverses this: it nulls the fields,
 * detaches the listener and refuses a second call.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class LookActivity_ViewBinding<T extends LookActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  @UiThread
  public LookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is not found, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_look = Utils.findRequiredViewAsType(source, R.id.rc_look, "field 'rc_look'", RecyclerView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.rc_look = null;
    target.iv_banner = null;

    // The listener is removed so the view no longer holds a reference to the old activity.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
