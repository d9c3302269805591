/*
 * Binds RequestFriendActivity's four view fields to an inflated layout and forwards clicks on back
 * and share to onClickView, which picks the action by view id. A missing id or wrong type throws
 * during construction; unbind clears the fields and both listeners and can succeed only once.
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

public class RequestFriendActivity_ViewBinding<T extends RequestFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove their listeners.
   */
  private View llBackView;

  private View tvShareView;

  @UiThread
  public RequestFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // Debounced listener; the handler decides the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The content view has no listener; the activity fills it at start and reads it when sharing.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClickView'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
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
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_share = null;

    // Removing the listeners breaks the links from the views back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    this.target = null;
  }
}
