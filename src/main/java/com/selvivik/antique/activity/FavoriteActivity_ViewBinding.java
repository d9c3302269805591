/*
 * Binds FavoriteActivity's back button, title and list fields by id and routes back-button clicks
 * to onClickView. unbind clears them again.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  /**
   * A missing id makes the lookup throw. Only ll_back is kept in a field, so that its listener can
   * be removed later.
   */
  @UiThread
  public FavoriteActivity_ViewBinding(final T target, View source) {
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
    target.rc_favorite = Utils.findRequiredViewAsType(source, R.id.rc_favorite, "field 'rc_favorite'", RecyclerView.class);
  }

  /**
   * Throws on a second call. Otherwise it nulls the three fields and removes the back button's
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_back = null;
    target.tv_title = null;
    target.rc_favorite = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
